/*
 * Action0 that forwards the stored ResultCallback to ipcDisconnectBooleanCallback on this$0 of the
 * held RongCoreClientImpl$36 once call runs.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClientImpl$36;

public final class ResultBooleanReportTask implements Action0 {
    public final RongCoreClientImpl$36 client;
    public final IRongCoreCallback.ResultCallback callback;

    public ResultBooleanReportTask(RongCoreClientImpl$36 client, IRongCoreCallback.ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void call() {
       RongCoreClientImpl$36 client = this.client;
       IRongCoreCallback.ResultCallback callback = this.callback;
       // This task adds no checks or logging; all result handling lives in
       // ipcDisconnectBooleanCallback.
       client.this$0.ipcDisconnectBooleanCallback(callback);
    }
}
