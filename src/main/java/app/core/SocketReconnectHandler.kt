/*
 * Drives reconnects for one connection using a delay and a failure limit read from a SocketConfig.
 * Errors of ignored types or ConnectionException, and close events, stop the task, while other
 * errors and failures start it. After more than mReconnectMaxTime failures it moves the connection
 * to the next address in the chain before restarting. The inner task waits its delay and checks
 * the pause, connection and auto-reconnect state. It then tells the config's listener and connects
 * while holding the manager's lock.
 */
package app.core

import app.socket.connection.ConnectionOptions
import app.socket.connection.base.BaseConnectionHandler
import app.socket.error.ConnectionException
import app.socket.task.ScheduledTask
import app.util.ThreadUtils
import com.ralneria.SocketConfig

/**
 * <pre>
 *     断线重连。
 * </pre>
 */

class SocketReconnectHandler(private val socketConfig:SocketConfig): BaseConnectionHandler() {

   /**
    * Created once with the configured delay. Its monitor guards starting and restarting.
    */
   @Volatile
    var reconnectTask: ReconnectTask = ReconnectTask(socketConfig.mReconnectDelayTime)
   private var reconnectCount = 0


    override fun onError(info: ConnectionOptions, action: String, e: Exception) {
        // A class in ignoredExceptions matches both the error's own class and any subclass of it.
        val isCanceled = synchronized(ignoredExceptions) {
            e is ConnectionException
                || ignoredExceptions.any { it.isAssignableFrom(e.javaClass) }
        }

        if (isCanceled) {
            cancelReconnect()
        } else {
            startReconnect()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Any two instances compare equal, whatever config they hold.
        return other != null && SocketReconnectHandler::class.java == other.javaClass
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun onConnectFailed(info: ConnectionOptions, action: String, e: Exception?) {
        if (e == null) {
            return
        }

       // Pre-increment: with mReconnectMaxTime 3, failures one to three just start the task, and
       // the fourth takes the address switch path.
       if(++reconnectCount>socketConfig.mReconnectMaxTime){
           cancelReconnect()
           val address = manager?.address
           val next = address?.next
           if (address != null && next!=null) {
               // The current address is copied in as the fallback of the next one before the
               // switch.
               next.setFallback(ConnectionOptions(address.ip, address.port))

               manager?.let {
                   // When the connection is already up, nothing is restarted and the task stays
                   // stopped.
                   if(!it.isConnected()){
                       // The address is replaced under the manager's lock, the same lock the task
                       // holds while connecting.
                       synchronized(it) { it.setAddress(next) }
                       startReconnect()
                   }
               }
           } else {
               startReconnect()
           }
       }else{
           startReconnect()
       }

    }

    override fun onClosed(info: ConnectionOptions, action: String) = cancelReconnect()

    override fun pause() {
        super.pause()
    }


    fun startReconnect() {
        synchronized(reconnectTask) {
            // do not start new task if previous is running
            if (reconnectTask.isStopped) {
                reconnectTask.start()
            }

            // With a positive delay and a disconnected manager, the task is stopped and started
            // again, so a running task is restarted rather than left as it is.
            if (socketConfig.mReconnectDelayTime>0) {
                manager?.let {
                    if(!it.isConnected()){
                        cancelReconnect()
                        reconnectTask.start()
                    }
                }
            }
        }
    }


   /**
    * Locks the handler. startReconnect calls this while holding the task's monitor, so the lock
    * order there is task, then handler.
    */
   @Synchronized
    fun cancelReconnect() {
            reconnectTask.stop()
    }


   inner class ReconnectTask(var delay: Long):ScheduledTask() {


        override fun run() {
            // Pause is checked both before and after the wait, because pause() may run while the
            // task waits.
            if (this@SocketReconnectHandler.paused) {
                stop()
                return
            }

            ThreadUtils.sleep(delay)

            if (this@SocketReconnectHandler.paused) {
                stop()
                return
            }

            val connection = manager
            if (connection != null && connection.isConnected()) {
                // state text is built but not used further
                " isConnect : in " + manager?.isConnected()
                stop()
                return
            }

            val isAutoReconnectEnabled = manager?.option?.autoReconnect ?: false
            // With auto-reconnect off, or with no manager, the handler pauses, which unbinds it
            // from the manager.
            if (!isAutoReconnectEnabled) {
                this@SocketReconnectHandler.pause()
                stop()
                return
            }

            manager?.let {
                // The connection state is checked again under the lock, since it may have changed
                // after the check above.
                synchronized(it) {
                    if (!it.isConnected()) {
                        socketConfig.socketEventListener?.onSocketStartReconnect()
                        it.connect()
                    } else {
                        stop()
                    }
                }
            }
        }

        /**
         * Raises the delay to at least one connection timeout. With timeOutSeconds 15, a delay of
         * 5000 becomes 15000, while a delay of 20000 is kept.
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
         * stop() and shutdown() lock the task, which is the same monitor startReconnect holds.
         */
        @Synchronized
        override fun stop() {
            super.stop()
        }

        @Synchronized
        override fun shutdown(e: Exception?) {
            super.shutdown(e)
        }

        /**
         * Exceptions reported to the task are ignored.
         */
        override fun onException(e: Exception?) {
        }


    }


}
