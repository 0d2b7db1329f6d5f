/*
 * Action0 that delivers IPC_DISCONNECT to the OperationCallback kept in an IpcCallbackProxy and
 * then removes it from the proxy.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.ipc.IpcCallbackProxy;

public final class OperationCallbackFailTask implements Action0 {
    public final IpcCallbackProxy proxy;

    public OperationCallbackFailTask(IpcCallbackProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void call() {
        IpcCallbackProxy proxy = this.proxy;
        // The cast requires proxy.callback to be an OperationCallback or null.
        IRongCoreCallback.OperationCallback callback = (IRongCoreCallback.OperationCallback)proxy.callback;
        if (callback != null) {
            callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            // Clearing the reference after onFail makes the failure reported at most once for this
            // proxy.
            proxy.callback = null;
        }
    }
}
