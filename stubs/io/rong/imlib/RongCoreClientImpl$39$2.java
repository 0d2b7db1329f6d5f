/* Stand-in for the RongCloud IM SDK's core client's UI-thread report of a send that its service could not take (io.rong.imlib; IM SDK, not served here): the proxied image-send callback gets IPC_DISCONNECT once. */
package io.rong.imlib;

import io.rong.imlib.ipc.IpcCallbackProxy;
import io.rong.imlib.model.Message;

public final class RongCoreClientImpl$39$2 implements Runnable {

    public final RongCoreClientImpl$39 this$1;
    private final IpcCallbackProxy proxy;
    private final Message message;

    public RongCoreClientImpl$39$2(RongCoreClientImpl$39 client, IpcCallbackProxy proxy, Message message) {
        this.this$1 = client;
        this.proxy = proxy;
        this.message = message;
    }

    @Override
    public void run() {
        Object callback = proxy.callback;
        if (callback instanceof IRongCoreCallback.SendImageMessageWithUploadListenerCallback) {
            ((IRongCoreCallback.SendImageMessageWithUploadListenerCallback) callback)
                    .onError(message, IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            proxy.callback = null;
        }
    }
}
