package com.valmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LooperPager extends FrameLayout {

    public LooperPager(Context context) {
        this(context, null);
    }

    public LooperPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
