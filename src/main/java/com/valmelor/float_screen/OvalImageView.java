package com.valmelor.float_screen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class OvalImageView extends ImageView {

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
