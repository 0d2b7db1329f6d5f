/*
 * Action0 that, when enabled was true at construction, submits a RongCoreClientImpl$22 built from
 * the held client to the shared work executor from ExecutorFactory.
 */
package rong.core.tasks;

import io.rong.common.utils.function.Action0;
import io.rong.imlib.RongCoreClientImpl;
import io.rong.imlib.RongCoreClientImpl$22;
import io.rong.imlib.common.ExecutorFactory;

public final class WorkExecutorStartTask implements Action0 {
    public final RongCoreClientImpl client;
    public final boolean enabled;

    public WorkExecutorStartTask(RongCoreClientImpl client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public final void call() {
       RongCoreClientImpl client = this.client;
       // With enabled false call does nothing; the flag is fixed at construction, so each instance
       // either always or never submits.
       if(this.enabled) {
          ExecutorFactory.getInstance().getWorkExecutor().execute(new RongCoreClientImpl$22(client));
       }
    }
}
