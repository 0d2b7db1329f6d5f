package app.base.core.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.valmelor.MYApplication;
import com.valmelor.util.UIUtils;

/**
 * Size conversions against the application's display metrics, so no Context is passed.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp to pixels, rounded to the nearest pixel (UIUtils.dp2px with the application context).
     */
    public static int dp2px(float dp) {
        return UIUtils.dp2px(MYApplication.getAppContext(), dp);
    }

    /**
     * Width in pixels of the activity's display.
     */
    public static int screenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
