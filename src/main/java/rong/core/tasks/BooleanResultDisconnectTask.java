/*
 * Action0 that hands the stored ResultCallback to ipcDisconnectBooleanCallback on the this$0
 * instance reached through the held RongCoreClientImpl$31, deferring that work until call runs.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClientImpl$31;

public final class BooleanResultDisconnectTask implements Action0 {
    public final RongCoreClientImpl$31 client;
    public final IRongCoreCallback.ResultCallback callback;

    public BooleanResultDisconnectTask(RongCoreClientImpl$31 client, IRongCoreCallback.ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void call() {
       RongCoreClientImpl$31 client = this.client;
       IRongCoreCallback.ResultCallback callback = this.callback;
       // Null handling and the reported result are left to ipcDisconnectBooleanCallback; nothing
       // is checked or logged here.
       client.this$0.ipcDisconnectBooleanCallback(callback);
    }
}
