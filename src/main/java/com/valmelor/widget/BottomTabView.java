package com.valmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomTabView extends FrameLayout {

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
