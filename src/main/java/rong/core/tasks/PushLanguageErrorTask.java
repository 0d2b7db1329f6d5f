/*
 * Action0 that reports IPC_DISCONNECT to the held ResultCallback through onError and then logs
 * that the service was null while getting the push language.
 */
package rong.core.tasks;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class PushLanguageErrorTask implements Action0 {
    public final IRongCoreCallback.ResultCallback callback;

    public PushLanguageErrorTask(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void call() {
       IRongCoreCallback.ResultCallback callback = this.callback;
       // The callback is called before logging and without a null check, so a null callback throws
       // and the log line is never written.
       callback.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
       RLog.e("RongCoreClientImpl", "getIRongCoreEnum.PushLanguage : provider.getService() is null.");
    }
}
