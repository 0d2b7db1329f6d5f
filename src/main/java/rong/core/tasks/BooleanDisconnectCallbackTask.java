/*
 * Action0 that hands the stored ResultCallback to ipcDisconnectBooleanCallback on the this$0
 * instance reached through the held RongCoreClientImpl$17; the task only carries both references
 * until call runs.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClientImpl$17;

public final class BooleanDisconnectCallbackTask implements Action0 {
    public final RongCoreClientImpl$17 client;
    public final IRongCoreCallback.ResultCallback callback;

    public BooleanDisconnectCallbackTask(RongCoreClientImpl$17 client, IRongCoreCallback.ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void call() {
       RongCoreClientImpl$17 client = this.client;
       IRongCoreCallback.ResultCallback callback = this.callback;
       // What the callback receives is decided by ipcDisconnectBooleanCallback, and this task does
       // no null checks of its own.
       client.this$0.ipcDisconnectBooleanCallback(callback);
    }
}
