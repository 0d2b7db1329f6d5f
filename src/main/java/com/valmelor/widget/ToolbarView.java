package com.valmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ToolbarView extends FrameLayout {

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
