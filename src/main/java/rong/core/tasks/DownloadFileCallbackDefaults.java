/*
 * Static helpers giving the URL-taking IDownloadMediaFileCallback methods their default behavior:
 * each one drops mediaUrl and calls the matching shorter overload on the passed callback instance,
 * so an implementer overriding only the shorter forms still receives every event.
 */
package rong.core.tasks;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

/**
 * Default implementations of the two-argument IDownloadMediaFileCallback methods,
 * forwarding to the single-argument variants.
 */
public final class DownloadFileCallbackDefaults {
    /**
     * data is discarded as well; only the no-argument onSuccess is called.
     */
    public static void $default$onSuccess(IRongCoreCallback.IDownloadMediaFileCallback _this, String mediaUrl, String data) {
        _this.onSuccess();
    }

    public static void $default$onError(IRongCoreCallback.IDownloadMediaFileCallback _this, String mediaUrl, IRongCoreEnum.CoreErrorCode errorCode) {
        _this.onError(errorCode);
    }

    /**
     * progress is passed through unchanged, whatever its range.
     */
    public static void $default$onProgress(IRongCoreCallback.IDownloadMediaFileCallback _this, String mediaUrl, int progress) {
        _this.onProgress(progress);
    }

    public static void $default$onFileNameChanged(IRongCoreCallback.IDownloadMediaFileCallback _this, String mediaUrl, String fileName) {
        _this.onFileNameChanged(fileName);
    }

    public static void $default$onCanceled(IRongCoreCallback.IDownloadMediaFileCallback _this, String mediaUrl) {
        _this.onCanceled();
    }
}
