/* Stand-in for the RongCloud IM SDK's core client's start-up work (io.rong.imlib; IM SDK, not served here), which rong.core.tasks.WorkExecutorStartTask runs on the work executor: it reports the app's foreground state to the client's status log. */
package io.rong.imlib;

import io.rong.common.rlog.RLog;

public final class RongCoreClientImpl$22 implements Runnable {

    public final RongCoreClientImpl this$0;

    public RongCoreClientImpl$22(RongCoreClientImpl client) {
        this.this$0 = client;
    }

    @Override
    public void run() {
        RLog.d("RongCoreClientImpl", "work executor started, foreground=" + RongCoreClientImpl.isInForeground);
    }
}
