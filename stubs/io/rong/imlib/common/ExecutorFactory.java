/* Stand-in for the RongCloud IM SDK's executor holder (io.rong.imlib.common; IM SDK, not served here): one shared work executor on a daemon thread. */
package io.rong.imlib.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorFactory {

    private static final ExecutorFactory INSTANCE = new ExecutorFactory();
    private final ExecutorService workExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rong-work");
        t.setDaemon(true);
        return t;
    });

    public static ExecutorFactory getInstance() {
        return INSTANCE;
    }

    public ExecutorService getWorkExecutor() {
        return workExecutor;
    }
}
