package com.valmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScrollingDigitalAnimation extends TextView {

    public ScrollingDigitalAnimation(Context context) {
        this(context, null);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
