package app.base.core.os.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * The one Handler of the main thread, for posting work to the UI thread from anywhere.
 */
public class MainHandler {

    public static final Handler handler = new Handler(Looper.getMainLooper());
}
