/*
 * Stand-in for the RongCloud IM SDK's core callbacks (io.rong.imlib; IM SDK, not served here), as the
 * rong.core.tasks files call them. onFail reports an error from any thread: it hands it to onError on the
 * main looper. The two-argument download callbacks forward to the short forms
 * (rong.core.tasks.DownloadFileCallbackDefaults).
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

import rong.core.tasks.DownloadFileCallbackDefaults;

public interface IRongCoreCallback {

    abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode errorCode);

        public void onFail(IRongCoreEnum.CoreErrorCode errorCode) {
            RongIMClient.post(() -> onError(errorCode));
        }
    }

    abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode errorCode);

        public void onFail(IRongCoreEnum.CoreErrorCode errorCode) {
            RongIMClient.post(() -> onError(errorCode));
        }
    }

    interface IDownloadMediaFileCallback {
        void onSuccess();

        void onProgress(int progress);

        void onError(IRongCoreEnum.CoreErrorCode errorCode);

        void onCanceled();

        void onFileNameChanged(String fileName);

        default void onSuccess(String mediaUrl, String data) {
            DownloadFileCallbackDefaults.$default$onSuccess(this, mediaUrl, data);
        }

        default void onProgress(String mediaUrl, int progress) {
            DownloadFileCallbackDefaults.$default$onProgress(this, mediaUrl, progress);
        }

        default void onError(String mediaUrl, IRongCoreEnum.CoreErrorCode errorCode) {
            DownloadFileCallbackDefaults.$default$onError(this, mediaUrl, errorCode);
        }

        default void onCanceled(String mediaUrl) {
            DownloadFileCallbackDefaults.$default$onCanceled(this, mediaUrl);
        }

        default void onFileNameChanged(String mediaUrl, String fileName) {
            DownloadFileCallbackDefaults.$default$onFileNameChanged(this, mediaUrl, fileName);
        }
    }

    interface IDownloadMediaMessageCallback {
        void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode);
    }

    interface SendImageMessageWithUploadListenerCallback {
        void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode);
    }
}
