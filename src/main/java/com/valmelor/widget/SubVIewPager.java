package com.valmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class SubVIewPager extends ViewPager {

    public SubVIewPager(Context context) {
        this(context, null);
    }

    public SubVIewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
