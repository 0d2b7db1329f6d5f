/*
 * Action0 that posts work for a message onto the UI thread by wrapping the stored client,
 * IpcCallbackProxy and Message in a RongCoreClientImpl$39$2 and handing it to runOnUiThread on
 * client.this$0.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.RongCoreClientImpl$39;
import io.rong.imlib.RongCoreClientImpl$39$2;
import io.rong.imlib.ipc.IpcCallbackProxy;
import io.rong.imlib.model.Message;

public final class UiThreadMessageTask implements Action0 {
    public final RongCoreClientImpl$39 client;
    public final IpcCallbackProxy proxy;
    public final Message message;

    public UiThreadMessageTask(RongCoreClientImpl$39 client, IpcCallbackProxy proxy, Message message) {
        this.client = client;
        this.proxy = proxy;
        this.message = message;
    }

    @Override
    public final void call() {
       RongCoreClientImpl$39 client = this.client;
       IpcCallbackProxy proxy = this.proxy;
       Message message = this.message;
       // Nothing is checked here; the proxy and message reach the posted runnable exactly as
       // stored.
       client.this$0.runOnUiThread(new RongCoreClientImpl$39$2(client, proxy, message));
    }
}
