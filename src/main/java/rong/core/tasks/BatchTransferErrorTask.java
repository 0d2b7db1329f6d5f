/*
 * Action0 that logs that the batchTransfer service was unavailable and then, if a callback was
 * given, reports IPC_DISCONNECT to it through onError.
 */
package rong.core.tasks;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class BatchTransferErrorTask implements Action0 {
    public final IRongCoreCallback.ResultCallback callback;

    public BatchTransferErrorTask(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void call() {
       IRongCoreCallback.ResultCallback callback = this.callback;
       RLog.e("RongCoreClientImpl", "batchTransfer provider.getService() is null");
       // A null callback is allowed; the log line is still written either way.
       if(callback != null) {
          callback.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
       }
    }
}
