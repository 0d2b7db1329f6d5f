/* Stand-in for GradientTextView (a gradient text view library, not served here): a plain view so that the app's layouts inflate. */
package com.william.gradient;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientTextView extends TextView {

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Paints the text with a left-to-right gradient from startColor to endColor. */
    public void setColor(int startColor, int endColor) {
        float width = getPaint().measureText(String.valueOf(getText()));
        getPaint().setShader(new LinearGradient(0, 0, Math.max(width, 1f), 0, startColor, endColor, Shader.TileMode.CLAMP));
        invalidate();
    }
}
