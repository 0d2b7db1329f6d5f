/*
 * Action0 that delivers IPC_DISCONNECT to the held ResultCallback through onFail.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class ResultDisconnectReportTask implements Action0 {
    public final IRongCoreCallback.ResultCallback callback;

    public ResultDisconnectReportTask(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void call() {
       IRongCoreCallback.ResultCallback callback = this.callback;
       // The callback is invoked unchecked, so a null callback throws instead of being skipped.
       callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
    }
}
