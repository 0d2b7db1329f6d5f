/*
 * Keeps two lookup tables that putMessage fills together: class to listener, which optReceiver
 * reads, and integer id to class. valid() always reports true, and subclasses fill the tables in
 * registerMessageReceiver.
 */
package app.core

import android.util.SparseArray
import app.core.listener.MessageListener
import app.core.listener.ReceiverSource
import java.util.HashMap

/**
 * <pre>
 *     Base class that maps message types to their receivers.
 * </pre>
 */

abstract class MessageDispatcher : ReceiverSource {
    val receivers: MutableMap<Class<*>, MessageListener<*>> = HashMap()
    val messageArray = SparseArray<Class<*>>()
    override fun valid(): Boolean {
        return true
    }

    override fun optReceiver(view: Class<*>): MessageListener<*>? {
        return receivers[view]
    }

    /**
     * A repeated id or class overwrites the earlier entry in its own table, while the other table
     * keeps its old entry.
     */
    fun putMessage(i: Int, clazz: Class<*>, messageReceiver: MessageListener<*>) {
        receivers[clazz] = messageReceiver
        messageArray.put(i, clazz)
    }

    abstract fun registerMessageReceiver()

}
