/*
 * Action0 for a read-receipt request whose service was unavailable: it writes a debug log, then
 * passes the held OperationCallback to ipcDisconnectCallback on this$0 of the stored
 * RongCoreClientImpl$62.
 */
package rong.core.tasks;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClientImpl$62;

public final class ReadReceiptDisconnectTask implements Action0 {
    public final RongCoreClientImpl$62 client;
    public final IRongCoreCallback.OperationCallback callback;

    public ReadReceiptDisconnectTask(RongCoreClientImpl$62 client, IRongCoreCallback.OperationCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void call() {
       RongCoreClientImpl$62 client = this.client;
       IRongCoreCallback.OperationCallback callback = this.callback;
       // Logged at debug level, unlike the error-level logs of the other unavailable-service
       // tasks; the callback is handed over only after this line.
       RLog.d("RongCoreClientImpl", "sendReadReceiptRequest provider.getService() is null");
       client.this$0.ipcDisconnectCallback(callback);
    }
}
