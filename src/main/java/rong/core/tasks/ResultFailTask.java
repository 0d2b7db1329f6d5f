/*
 * Action0 that fails the held ResultCallback with IPC_DISCONNECT through onFail.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class ResultFailTask implements Action0 {
    public final IRongCoreCallback.ResultCallback callback;

    public ResultFailTask(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void call() {
       IRongCoreCallback.ResultCallback callback = this.callback;
       // Requires a non-null callback, since it is called without a check.
       callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
    }
}
