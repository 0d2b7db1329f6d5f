/*
 * Wraps a queued notice with a shown flag and runs its display task on the main thread.
 */
package com.valmelor.float_screen;

import android.os.Looper;

import app.base.core.os.handler.MainHandler;
import com.screen.task.ScreenRunnable;

public class ComFloatData {
    public ComFloatBean comFloatBean;
    /**
     * FloatScreenManager skips a head entry that has this flag set, and clears it in its callback.
     */
    public boolean isShowedCom;

    public ComFloatData(ComFloatBean comFloatBean) {
        this.comFloatBean = comFloatBean;
    }

    public synchronized void showScreen(Runnable runnable) {
        ScreenRunnable screenRunnable = new ScreenRunnable(this, runnable);
        // Run directly on the main thread, otherwise post to it
        if (Looper.myLooper() == Looper.getMainLooper()) {
            screenRunnable.run();
        } else {
            MainHandler.handler.post(screenRunnable);

        }
    }
}
