/*
 * Action0 that reports a TIMEOUT connection status to the status listener held by this$0 of the
 * given RongCoreClientImpl$7.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClientImpl$7;

public final class ConnectionTimeoutTask implements Action0 {
    public final RongCoreClientImpl$7 client;

    public ConnectionTimeoutTask(RongCoreClientImpl$7 client) {
        this.client = client;
    }

    @Override
    public final void call() {
       RongCoreClientImpl$7 client = this.client;
       // mStatusListener is dereferenced without a check, so it must be set before this runs.
       client.this$0.mStatusListener.onConnectionStatusChange(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.TIMEOUT);
    }
}
