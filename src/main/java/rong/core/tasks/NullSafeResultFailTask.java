/*
 * Action0 that reports IPC_DISCONNECT through onFail to the held ResultCallback, if there is one.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class NullSafeResultFailTask implements Action0 {
    public final IRongCoreCallback.ResultCallback callback;

    public NullSafeResultFailTask(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void call() {
       IRongCoreCallback.ResultCallback callback = this.callback;
       // Null is tolerated; a non-null callback receives onFail on every call, since nothing marks
       // it as used.
       if(callback != null) {
          callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
       }
    }
}
