/*
 * Action0 that fails a pending media download held in an IpcCallbackProxy with IPC_DISCONNECT and
 * then clears the proxy's callback.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.ipc.IpcCallbackProxy;

public final class DownloadErrorTask implements Action0 {
    public final IpcCallbackProxy proxy;

    public DownloadErrorTask(IpcCallbackProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void call() {
        IpcCallbackProxy proxy = this.proxy;
        // proxy.callback must be null or an IDownloadMediaFileCallback, otherwise the cast throws.
        IRongCoreCallback.IDownloadMediaFileCallback callback = (IRongCoreCallback.IDownloadMediaFileCallback)proxy.callback;
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            // Clearing the field makes a repeated call a no-op, so the error is reported at most
            // once per proxy.
            proxy.callback = null;
        }
    }
}
