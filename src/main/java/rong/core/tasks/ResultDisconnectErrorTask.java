/*
 * Action0 that fails the held ResultCallback with IPC_DISCONNECT through onFail.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class ResultDisconnectErrorTask implements Action0 {
    public final IRongCoreCallback.ResultCallback callback;

    public ResultDisconnectErrorTask(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void call() {
       IRongCoreCallback.ResultCallback callback = this.callback;
       // No null check is made, so the callback must be non-null; each run notifies again.
       callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
    }
}
