package com.valmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GradientRoundProgress extends View {

    public GradientRoundProgress(Context context) {
        this(context, null);
    }

    public GradientRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
