/*
 * Action0 used when an image message cannot be sent because the IPC process is not running: it
 * logs an error and, if a callback exists, reports IPC_DISCONNECT for the held Message through
 * onError.
 */
package rong.core.tasks;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClientImpl;
import io.rong.imlib.model.Message;

public final class SendImageFailTask implements Action0 {
    public final IRongCoreCallback.SendImageMessageWithUploadListenerCallback callback;
    public final Message message;

    public SendImageFailTask(IRongCoreCallback.SendImageMessageWithUploadListenerCallback callback, Message message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void call() {
       IRongCoreCallback.SendImageMessageWithUploadListenerCallback callback = this.callback;
       Message message = this.message;
       // static field read; the value is not used
       int ignored = RongCoreClientImpl.a_4;
       RLog.e("RongCoreClientImpl", "sendImageMessage IPC Process not yet running！");
       // A null callback leaves only the log; otherwise the message is passed back as given, so
       // the caller can match the error to the message it sent.
       if(callback != null) {
          callback.onError(message, IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
       }
    }
}
