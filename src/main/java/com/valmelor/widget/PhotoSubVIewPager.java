package com.valmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class PhotoSubVIewPager extends ViewPager {

    public PhotoSubVIewPager(Context context) {
        this(context, null);
    }

    public PhotoSubVIewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
