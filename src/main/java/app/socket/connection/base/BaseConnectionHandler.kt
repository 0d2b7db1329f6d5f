/*
 * Gives connection callbacks a binding to one Connection and a paused flag that the reconnect
 * subclasses check. attach() and pause() are synchronized on the handler and keep the binding and
 * the flag in step. pause() sets the flag and unbinds, while attach() unbinds from the old
 * manager, clears the flag and binds to the new one. Every data and action callback defaults to
 * doing nothing.
 */
package app.socket.connection.base

import app.socket.connection.ConnectionOptions
import app.socket.connection.callback.ConnectionCallback
import net.renvatec.api.Encodable
import net.renvatec.api.Sendable
import net.renvatec.frame.Frame

/**
 *  <pre>
 *     Connection callback that can be attached to a [Connection].
 * </pre>
 */
abstract class BaseConnectionHandler :
    ConnectionCallback {
    @Volatile
    var manager: Connection? = null

    @Volatile
    var paused: Boolean = false

    /**
     * Exception classes that subclasses treat as reasons to stop reconnecting. The subclasses lock
     * the set while reading it.
     */
    @Volatile
    var ignoredExceptions = mutableSetOf<Class<out Exception>>()

    @Synchronized
    fun attach(manager: Connection) {
        // a paused handler is unbound from its current manager first
        if (this.paused) {
            // pause() unbinds from the current manager, and the flag it sets is cleared just
            // below.
            pause()
        } else {
            this.manager?.unbindHandler(this)
        }

        this.paused = false
        this.manager = manager

        this.manager?.bindHandler(this)
    }

    @Synchronized
    open fun pause() {
        this.paused = true

        manager?.unbindHandler(this)
    }


    override fun onDataPacket(info: ConnectionOptions, action: String, data: Frame) {}

    override fun onDataReceived(info: ConnectionOptions, data: Sendable) {}

    override fun onAction(action: String) {}

    override fun onMessage(info: ConnectionOptions, action: String, data: Encodable) {}

    override fun onActionError(action: String, e: Exception) {}

}
