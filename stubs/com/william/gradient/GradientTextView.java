/* Stand-in for GradientTextView (a gradient text view library, not served here): a plain view so that the app's layouts inflate. */
package com.william.gradient;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientTextView extends TextView {

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
