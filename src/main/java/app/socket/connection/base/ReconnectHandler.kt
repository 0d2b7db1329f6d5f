/*
 * Starts a single reconnect task after connection failures, beginning with a fixed delay, and
 * moves to the next address after repeated failures. Errors of ignored types or
 * ConnectionException, and close events, stop the task, while other errors and failures start it
 * if it is stopped. The failure counter is reset each time it triggers the address switch. The
 * inner task makes the same pause, connection and auto-reconnect checks as
 * SocketReconnectHandler's task but notifies no listener.
 */
package app.socket.connection.base

import app.socket.connection.ConnectionOptions
import app.socket.error.ConnectionException
import app.socket.task.ScheduledTask
import app.util.ThreadUtils

/**
 * <pre>
 *     断线重连。
 * </pre>
 */

class ReconnectHandler : BaseConnectionHandler() {

    /**
     * Counts only failures that carry an exception, and is reset to zero each time the address
     * switch path is taken.
     */
    private var failureCount: Int = 0

    @Volatile
    var reconnectTask: ReconnectTask = ReconnectTask()

    override fun onError(info: ConnectionOptions, action: String, e: Exception) {
        val isCanceled = synchronized(ignoredExceptions) {
            e is ConnectionException
                || ignoredExceptions.any { it.isAssignableFrom(e.javaClass) }
        }

        if (isCanceled) {
            cancelReconnect()
        } else {
            resetReconnect()
        }
    }

    override fun equals(other: Any?): Boolean {
        // All instances are equal, and hashCode below returns the class's hash, so equal handlers
        // share it.
        return this === other || other != null && ReconnectHandler::class.java == other.javaClass
    }

    override fun hashCode(): Int {
        return ReconnectHandler::class.java.hashCode()
    }

    override fun onConnectFailed(info: ConnectionOptions, action: String, e: Exception?) {
        if (e == null) {
            return
        }

        // failed 12 times, switch to the next address
        if (++this.failureCount > 12) {
            this.failureCount = 0
            cancelReconnect()

            manager?.let {
                val address = it.address
                val next = address.next
                // With no next address, the task simply restarts against the same address.
                if (next == null) {
                    resetReconnect()
                } else {
                    // the current address becomes the fallback of the next one
                    next.setFallback(ConnectionOptions(address.ip, address.port))
                    // If the connection came up meanwhile, the address stays and the task is not
                    // restarted.
                    if (!it.isConnected()) {
                        synchronized(it) { it.setAddress(next) }
                        resetReconnect()
                    }
                }
            }
        } else {
            resetReconnect()
        }
    }

    override fun onClosed(info: ConnectionOptions, action: String) = cancelReconnect()

    override fun pause() {
        super.pause()
    }

    fun resetReconnect() {
        // Unlike startReconnect in SocketReconnectHandler, this leaves a running task alone.
        synchronized(reconnectTask) {
            // do not start new task if previous is running
            if (reconnectTask.isStopped) {
                reconnectTask.start()
            }
        }
    }

    @Synchronized
    fun cancelReconnect() {
            reconnectTask.stop()
    }


    inner class ReconnectTask: ScheduledTask() {

        // minimum delay: 10s
        var delay = 10000L

        override fun run() {
            if (this@ReconnectHandler.paused) {
                stop()
                return
            }

            ThreadUtils.sleep(delay)

            if (this@ReconnectHandler.paused) {
                stop()
                return
            }

            val connection = manager
            if (connection != null && connection.isConnected()) {
                stop()
                return
            }

            // A missing manager counts as auto-reconnect being off, so the handler pauses and the
            // task stops.
            val isAutoReconnectEnabled = manager?.option?.autoReconnect ?: false
            if (!isAutoReconnectEnabled) {
                this@ReconnectHandler.pause()
                stop()
                return
            }

            manager?.let {
                // reconnect if disconnected
                synchronized(it) {
                    // Checked again under the manager's lock, which is also held while setAddress
                    // switches addresses.
                    if (!it.isConnected()) {
                        it.connect()
                    } else {
                        stop()
                    }
                }
            }
        }

        /**
         * With timeOutSeconds 30, the delay rises from 10000 to 30000 ms. Values above one timeout
         * are kept.
         */
        override fun updateDelay() {
            manager?.let {
                val tmRemain = delay
                val tmPerRetry = it.option.timeOutSeconds * 1000

                if (tmRemain < tmPerRetry) {
                    delay = tmPerRetry.toLong()
                }
            }
        }

        /**
         * Exceptions reported to the task are ignored.
         */
        override fun onException(e: Exception?) {
        }


    }


}
