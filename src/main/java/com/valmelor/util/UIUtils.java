package com.valmelor.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Process-wide singleton held in UIUtilsHolder. Each show call first removes any bar still
 * shown, so at most one bar is tracked and dismissProgressBar removes it.
 */
public class UIUtils {
    private CircleProgressBar progressBar;
    private FrameLayout decorView;

    public void showProgressBar(Activity context) {
        dismissProgressBar();
        progressBar = new CircleProgressBar(context);
        int mLoadingSize = dp2px(context, 45);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mLoadingSize, mLoadingSize);
        decorView = (FrameLayout) context.getWindow().getDecorView();
        // Gravity centres the 45dp bar in the decor view, also before the window is laid out.
        layoutParams.gravity = Gravity.CENTER;
        decorView.addView(progressBar, layoutParams);
    }

    public static int dp2px(Context context, double value) {
        if (context == null) {
            return 0;
        }
        final double scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 45dp at density 2.75 gives 123.75 + 0.5, which
        // becomes 124. A null context yields 0.
        return (int) (value * scale + 0.5);
    }

    public void dismissProgressBar() {
        if (decorView != null && progressBar != null) {
            progressBar.setVisibility(View.GONE);
            decorView.removeView(progressBar);
            // Clearing the reference makes a repeated dismiss a no-op.
            progressBar = null;
        }
    }

    private UIUtils() {

    }

    public static UIUtils getInstance() {
        return UIUtilsHolder.INSTANCE;
    }

    public static class UIUtilsHolder {
        private static UIUtils INSTANCE = new UIUtils();

        private UIUtilsHolder() {}
    }
}
