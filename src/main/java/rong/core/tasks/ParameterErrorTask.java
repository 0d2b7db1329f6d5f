/*
 * Action0 that fails the held ResultCallback with PARAMETER_ERROR rather than IPC_DISCONNECT.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class ParameterErrorTask implements Action0 {
    public final IRongCoreCallback.ResultCallback callback;

    public ParameterErrorTask(IRongCoreCallback.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void call() {
       IRongCoreCallback.ResultCallback callback = this.callback;
       // There is no null check, so the callback must be non-null when this runs.
       callback.onFail(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
    }
}
