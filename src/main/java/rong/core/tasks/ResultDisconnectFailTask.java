/*
 * Action0 that reports IPC_DISCONNECT to the held ResultCallback through onFail.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class ResultDisconnectFailTask implements Action0 {
    public final IRongCoreCallback.ResultCallback callback;

    public ResultDisconnectFailTask(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void call() {
       IRongCoreCallback.ResultCallback callback = this.callback;
       // The callback is used unchecked, so it must be non-null when call runs.
       callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
    }
}
