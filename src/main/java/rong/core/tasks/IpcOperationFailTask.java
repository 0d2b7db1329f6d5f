/*
 * Action0 that fails the proxy-held OperationCallback with IPC_DISCONNECT and then detaches it
 * from the IpcCallbackProxy.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.ipc.IpcCallbackProxy;

public final class IpcOperationFailTask implements Action0 {
    public final IpcCallbackProxy proxy;

    public IpcOperationFailTask(IpcCallbackProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void call() {
       IpcCallbackProxy proxy = this.proxy;
       // proxy.callback must hold an OperationCallback or null, or the cast throws.
       IRongCoreCallback.OperationCallback callback = (IRongCoreCallback.OperationCallback)proxy.callback;
       if(callback != null) {
          callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
          // After this the proxy holds no callback, so later runs skip the onFail call.
          proxy.callback = null;
       }
    }
}
