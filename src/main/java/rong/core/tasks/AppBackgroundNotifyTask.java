/*
 * Runnable that tells the held IHandler whether the app is in the background, reading the static
 * foreground flag of RongCoreClientImpl when run rather than when constructed.
 */
package rong.core.tasks;

import io.rong.common.rlog.RLog;
import io.rong.imlib.IHandler;
import io.rong.imlib.RongCoreClientImpl;

public final class AppBackgroundNotifyTask implements Runnable {
    public final IHandler handler;

    public AppBackgroundNotifyTask(IHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
       IHandler handler = this.handler;

       try {
          // The flag is negated, so true means background; any exception is logged instead of
          // escaping run.
          handler.notifyAppBackgroundChanged(!RongCoreClientImpl.isInForeground);
       } catch (Exception e) {
          RLog.e("RongCoreClientImpl", "onAppBackgroundChanged", e);
       }
    }
}
