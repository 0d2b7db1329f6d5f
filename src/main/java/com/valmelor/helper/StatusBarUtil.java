package com.valmelor.helper;

import android.content.Context;
import android.content.res.Resources;

/**
 * Heights of the system bars and the screen, for views laid out under a transparent status bar.
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * The status bar height in pixels from the system dimension "status_bar_height"; 0 when the
     * system has none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The screen height in pixels from the context's display metrics.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
