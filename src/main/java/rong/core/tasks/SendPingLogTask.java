/*
 * Stateless Action0, shared through INSTANCE, whose call only logs that the service was null when
 * sending a ping.
 */
package rong.core.tasks;

import io.rong.common.rlog.RLog;
import io.rong.common.utils.function.Action0;

public final class SendPingLogTask implements Action0 {
    public static final SendPingLogTask INSTANCE = new SendPingLogTask();

    @Override
    public final void call() {
       RLog.e("RongCoreClientImpl", "sendPing provider.getService() is null");
    }
}
