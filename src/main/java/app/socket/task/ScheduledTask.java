package app.socket.task;

/**
 * Work repeated on a thread of its own between start() and stop(): updateDelay() once as the
 * thread begins, then run() over and over. stop() lets the run() under way finish (a sleep in it
 * is not cut short) and ends the loop; start() after it begins a new thread. An exception from
 * run() ends the loop and goes to onException; shutdown gets it (or null) as the thread ends.
 */
public abstract class ScheduledTask {

    private volatile Thread thread;

    public abstract void run() throws Exception;

    public void updateDelay() {
    }

    public void onException(Exception e) {
    }

    public void shutdown(Exception e) {
    }

    public synchronized void start() {
        if (thread != null) return;
        Thread t = new Thread(this::loop, getClass().getSimpleName());
        t.setDaemon(true);
        thread = t;
        t.start();
    }

    public synchronized void stop() {
        thread = null;
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStopped() {
        return thread == null;
    }

    public boolean isActive() {
        return thread != null;
    }

    private void loop() {
        Exception error = null;
        try {
            updateDelay();
            while (thread == Thread.currentThread()) {
                run();
            }
        } catch (Exception e) {
            error = e;
            onException(e);
        } finally {
            synchronized (this) {
                if (thread == Thread.currentThread()) thread = null;
            }
            shutdown(error);
        }
    }
}
