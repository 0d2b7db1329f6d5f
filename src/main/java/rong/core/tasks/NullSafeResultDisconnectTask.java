/*
 * Action0 that fails the held ResultCallback with IPC_DISCONNECT through onFail, skipping the call
 * when no callback was supplied.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class NullSafeResultDisconnectTask implements Action0 {
    public final IRongCoreCallback.ResultCallback callback;

    public NullSafeResultDisconnectTask(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void call() {
       IRongCoreCallback.ResultCallback callback = this.callback;
       // A null callback makes call a no-op; there is no field to clear, so each run notifies
       // again.
       if(callback != null) {
          callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
       }
    }
}
