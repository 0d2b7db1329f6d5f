/* Stand-in for LoadingView (a loading animation view library, not served here): a plain view so that the app's layouts inflate. */
package com.mingle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
