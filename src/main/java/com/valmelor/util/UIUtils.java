package com.valmelor.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Process-wide singleton held in UIUtilsHolder. Each show call replaces the tracked bar, so
 * dismissProgressBar removes only the most recently shown one.
 */
public class UIUtils {
    private CircleProgressBar progressBar;
    private FrameLayout decorView;

    public void showProgressBar(Activity context) {
        progressBar = new CircleProgressBar(context);
        int mLoadingSize = dp2px(context, 45);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mLoadingSize, mLoadingSize);
        decorView = (FrameLayout) context.getWindow().getDecorView();
        // Margins centre the 45dp bar in the decor view. Before the window is laid out, its width
        // and height are 0 and the margins come out negative.
        layoutParams.leftMargin = (decorView.getWidth() - mLoadingSize) / 2;
        layoutParams.topMargin = (decorView.getHeight() - mLoadingSize) / 2;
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
