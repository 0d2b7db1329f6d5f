/*
 * Stateless Action0, shared through INSTANCE, whose call only writes an error log saying the
 * service was null when cancelling the SDK heartbeat.
 */
package rong.core.tasks;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;

public final class CancelHeartBeatLogTask implements Action0 {
    public static final CancelHeartBeatLogTask INSTANCE = new CancelHeartBeatLogTask();

    @Override
    public final void call() {
       RLog.e("RongCoreClientImpl", "cancelSDKHeartBeat provider.getService() is null");
    }
}
