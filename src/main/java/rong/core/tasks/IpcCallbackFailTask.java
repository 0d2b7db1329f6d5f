/*
 * Action0 that fails the OperationCallback held in an IpcCallbackProxy with IPC_DISCONNECT and
 * clears it, doing nothing if the proxy's callback is already null.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.ipc.IpcCallbackProxy;

public final class IpcCallbackFailTask implements Action0 {
    public final IpcCallbackProxy proxy;

    public IpcCallbackFailTask(IpcCallbackProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void call() {
        IpcCallbackProxy proxy = this.proxy;
        IRongCoreCallback.OperationCallback callback = (IRongCoreCallback.OperationCallback)proxy.callback;
        if (callback != null) {
            callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            // Nulling the field after notifying means a second run finds null and does not call
            // onFail again.
            proxy.callback = null;
        }
    }
}
