/*
 * Action0 that reports IPC_DISCONNECT through onFail to the OperationCallback stored in an
 * IpcCallbackProxy, then nulls that field.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.ipc.IpcCallbackProxy;

public final class IpcFailCallbackTask implements Action0 {
    public final IpcCallbackProxy proxy;

    public IpcFailCallbackTask(IpcCallbackProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void call() {
        IpcCallbackProxy proxy = this.proxy;
        // The cast requires proxy.callback to be an OperationCallback or null.
        IRongCoreCallback.OperationCallback callback = (IRongCoreCallback.OperationCallback)proxy.callback;
        if (callback != null) {
            callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            // Because the field is cleared, running the task twice notifies the callback only
            // once.
            proxy.callback = null;
        }
    }
}
