/*
 * Action0 that passes the held OperationCallback to ipcDisconnectCallback on this$0 of the stored
 * RongCoreClientImpl$20, deferring the disconnect handling until call runs.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClientImpl$20;

public final class OperationDisconnectCallbackTask implements Action0 {
    public final RongCoreClientImpl$20 client;
    public final IRongCoreCallback.OperationCallback callback;

    public OperationDisconnectCallbackTask(RongCoreClientImpl$20 client, IRongCoreCallback.OperationCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void call() {
       RongCoreClientImpl$20 client = this.client;
       IRongCoreCallback.OperationCallback callback = this.callback;
       // Null handling and the error reported are up to ipcDisconnectCallback; this task does no
       // checks of its own.
       client.this$0.ipcDisconnectCallback(callback);
    }
}
