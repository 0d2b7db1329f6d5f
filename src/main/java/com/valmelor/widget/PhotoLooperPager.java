package com.valmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PhotoLooperPager extends FrameLayout {

    public PhotoLooperPager(Context context) {
        this(context, null);
    }

    public PhotoLooperPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
