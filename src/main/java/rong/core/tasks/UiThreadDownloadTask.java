/*
 * Action0 that moves handling of a media-message download onto the UI thread: call builds a
 * RongCoreClientImpl$43$2 from the stored client, callback and message and posts it through
 * runOnUiThread on client.this$0.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClientImpl$43;
import io.rong.imlib.RongCoreClientImpl$43$2;
import io.rong.imlib.model.Message;

public final class UiThreadDownloadTask implements Action0 {
    public final RongCoreClientImpl$43 client;
    public final IRongCoreCallback.IDownloadMediaMessageCallback callback;
    public final Message message;

    public UiThreadDownloadTask(RongCoreClientImpl$43 client, IRongCoreCallback.IDownloadMediaMessageCallback callback, Message message) {
        this.client = client;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void call() {
       RongCoreClientImpl$43 client = this.client;
       IRongCoreCallback.IDownloadMediaMessageCallback callback = this.callback;
       Message message = this.message;
       // The three references are passed on unchanged; what actually runs on the UI thread is
       // decided by RongCoreClientImpl$43$2, not by this task.
       client.this$0.runOnUiThread(new RongCoreClientImpl$43$2(client, callback, message));
    }
}
