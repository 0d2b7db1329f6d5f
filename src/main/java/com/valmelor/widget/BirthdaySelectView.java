package com.valmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BirthdaySelectView extends LinearLayout {

    public BirthdaySelectView(Context context) {
        this(context, null);
    }

    public BirthdaySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
