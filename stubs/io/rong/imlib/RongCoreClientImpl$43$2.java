/* Stand-in for the RongCloud IM SDK's core client's UI-thread report of a media download that its service could not take (io.rong.imlib; IM SDK, not served here): the download callback gets IPC_DISCONNECT. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public final class RongCoreClientImpl$43$2 implements Runnable {

    public final RongCoreClientImpl$43 this$1;
    private final IRongCoreCallback.IDownloadMediaMessageCallback callback;
    private final Message message;

    public RongCoreClientImpl$43$2(RongCoreClientImpl$43 client, IRongCoreCallback.IDownloadMediaMessageCallback callback,
                                   Message message) {
        this.this$1 = client;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        if (callback != null) callback.onError(message, IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
    }
}
