/*
 * Adds nothing to SubVIewPager, so its touch handling and isTouching flag apply unchanged under
 * this class name.
 */
package com.valmelor.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager inside PhotoLooperPager; behaves as SubVIewPager.
 */
public class PhotoSubVIewPager extends SubVIewPager {

    public PhotoSubVIewPager(Context context) {
        this(context, null);
    }

    public PhotoSubVIewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
