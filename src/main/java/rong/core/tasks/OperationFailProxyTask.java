/*
 * Action0 that reports IPC_DISCONNECT to the OperationCallback inside an IpcCallbackProxy and then
 * drops that callback from the proxy.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.ipc.IpcCallbackProxy;

public final class OperationFailProxyTask implements Action0 {
    public final IpcCallbackProxy proxy;

    public OperationFailProxyTask(IpcCallbackProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void call() {
        IpcCallbackProxy proxy = this.proxy;
        // The cast requires proxy.callback to hold an OperationCallback or null.
        IRongCoreCallback.OperationCallback callback = (IRongCoreCallback.OperationCallback)proxy.callback;
        if (callback != null) {
            callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            // Clearing after onFail keeps a second run from reporting the same failure again.
            proxy.callback = null;
        }
    }
}
