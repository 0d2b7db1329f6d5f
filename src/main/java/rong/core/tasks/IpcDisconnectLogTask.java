/*
 * Stateless Action0, shared through INSTANCE, whose call only logs an IPC_DISCONNECT error under
 * the RongCoreClientImpl tag.
 */
package rong.core.tasks;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;
import io.rong.imlib.RongCoreClientImpl;

public final class IpcDisconnectLogTask implements Action0 {
    public static final IpcDisconnectLogTask INSTANCE = new IpcDisconnectLogTask();

    @Override
    public final void call() {
       // static field read; the value is not used
       int ignored = RongCoreClientImpl.a_4;
       // Only a log line results; no callback is notified by this task.
       RLog.e("RongCoreClientImpl", "IPC_DISCONNECT");
    }
}
