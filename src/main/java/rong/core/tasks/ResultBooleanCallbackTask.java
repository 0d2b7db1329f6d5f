/*
 * Action0 that hands the stored ResultCallback to ipcDisconnectBooleanCallback on this$0 of the
 * held RongCoreClientImpl$70, deferring that work until call runs.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClientImpl$70;

public final class ResultBooleanCallbackTask implements Action0 {
    public final RongCoreClientImpl$70 client;
    public final IRongCoreCallback.ResultCallback callback;

    public ResultBooleanCallbackTask(RongCoreClientImpl$70 client, IRongCoreCallback.ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void call() {
       RongCoreClientImpl$70 client = this.client;
       IRongCoreCallback.ResultCallback callback = this.callback;
       // What the callback receives, and how null is handled, is decided by
       // ipcDisconnectBooleanCallback rather than here.
       client.this$0.ipcDisconnectBooleanCallback(callback);
    }
}
