/* Stand-in for the RongCloud IM SDK's log facade (io.rong.common.rlog; IM SDK, not served here): writes to android.util.Log. */
package io.rong.common.rlog;

import android.util.Log;

public class RLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
