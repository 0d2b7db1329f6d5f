/*
 * Exposes one shared static ExecutorHolder whose pool field holds an inner ThreadPool wrapping a
 * ThreadPoolExecutor reference.
 */
package app.executor;

import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorHolder {
    public static ExecutorHolder instance = new ExecutorHolder();
    public ThreadPool pool;

    public class ThreadPool {
        public ThreadPoolExecutor executor;
        public ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {

        }
    }
}
