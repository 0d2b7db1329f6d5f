/*
 * Action0 that writes a framework log entry for a failed configuration update, recording the held
 * RCConfiguration's toString under the config key with a fixed description.
 */
package rong.core.tasks;

import io.rong.common.fwlog.FwLog;
import io.rong.common.utils.function.Action0;
import io.rong.imlib.RCConfiguration;

public final class ConfigUpdateFailTask implements Action0 {
    public final RCConfiguration config;

    public ConfigUpdateFailTask(RCConfiguration config) {
        this.config = config;
    }

    @Override
    public final void call() {
       RCConfiguration config = this.config;
       // config must not be null, since its toString is called unconditionally.
       FwLog.write(1, 1, FwLog.LogTag.A_SET_CONFIG_E.getTag(), "config|desc", config.toString(),
               "updateRcConfiguration Failed: libHandler is null");
    }
}
