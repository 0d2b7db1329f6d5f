/*
 * Action0 that notifies the held ResultCallback of IPC_DISCONNECT through onFail when run.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class ResultDisconnectNotifyTask implements Action0 {
    public final IRongCoreCallback.ResultCallback callback;

    public ResultDisconnectNotifyTask(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void call() {
       IRongCoreCallback.ResultCallback callback = this.callback;
       // There is no null check and no once-only guard, so the callback must be set and is
       // notified on every run.
       callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
    }
}
