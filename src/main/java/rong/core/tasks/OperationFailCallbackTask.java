/*
 * Action0 that fails the OperationCallback stored in an IpcCallbackProxy with IPC_DISCONNECT, then
 * nulls the proxy's callback field.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.ipc.IpcCallbackProxy;

public final class OperationFailCallbackTask implements Action0 {
    public final IpcCallbackProxy proxy;

    public OperationFailCallbackTask(IpcCallbackProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void call() {
        IpcCallbackProxy proxy = this.proxy;
        // proxy.callback must be an OperationCallback or null, otherwise the cast throws.
        IRongCoreCallback.OperationCallback callback = (IRongCoreCallback.OperationCallback)proxy.callback;
        if (callback != null) {
            callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            // With the field cleared, a repeated call finds null and notifies nobody.
            proxy.callback = null;
        }
    }
}
