/*
 * Holds one process-wide socket client that builds a connection from a SocketConfig, wires
 * encoding and message dispatch onto it, and keeps it connected. connect() goes to start() for the
 * first connection when a config has been handed over, and to scheduleConnect() otherwise. start()
 * ends by scheduling a connect itself. scheduleConnect() runs a Refresher on a shared
 * ExecutorHolder pool and creates that pool and its executor on first use. The Connection,
 * SocketManager and SocketReconnectHandler are kept in fields with private setters, so within this
 * class only start() assigns them.
 */
package app.core

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.SparseArray
import app.executor.ExecutorHolder
import app.core.listener.MessageSource
import app.core.listener.ServiceRegistry
import app.socket.SocketManager
import app.socket.connection.ConnectionOptions
import app.socket.connection.SessionConfig
import app.socket.connection.base.Connection
import app.core.session.SessionCache
import com.ralneria.NetWorkStateReceiver
import com.ralneria.PluseResMessage
import com.ralneria.ScreenOnReceiver
import com.ralneria.SocketConfig
import net.zalvilix.IncomingMessageConverter
import net.zalvilix.MessageConverter
import net.zalvilix.SocketDispatcher
import net.lorrarix.MessageEncoder
import net.ixvatra.ChatMessage
import net.ixvatra.DefaultHeaderCodec
import net.ixvatra.IncomingMessage
import net.ixvatra.Response2
import net.renvatec.api.Encodable
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * <pre>
 *     Socket client singleton: configures the connection and starts it.
 * </pre>
 */

class SocketClient private constructor(): MessageSource<Encodable> {

    companion object {

        /**
         * The only instance is built here through the private constructor, and INSTANCE below
         * exposes it to Java as a static field.
         */
        private object SingletonHolder{
            val INSTANCE = SocketClient()
        }

        @JvmField
        val INSTANCE = SingletonHolder.INSTANCE
    }



    var connection: Connection? = null
        private set

    var reconnectHandler: SocketReconnectHandler? = null
        private set

    var connectionHelper: SocketManager? = null
        private set

    val messageHandler: MessageConverter<*>

    /**
     * The config handed over by LavSocketClient; connect() starts with it.
     */
    var config: SocketConfig? = null


    init {
        // Registers this instance under the MessageSource class key as soon as it is constructed.
        ServiceRegistry.services[MessageSource::class.java] = this
        messageHandler = IncomingMessageConverter()
    }

    fun scheduleConnect() {
        // Returns early only when a connection exists and reports connected, so a null connection
        // still schedules a Refresher.
        if (connection?.isConnected() == true) return
        val refresher = Refresher(this)
        val holder = ExecutorHolder.instance
        if (holder.pool == null) {
            holder.pool = holder.ThreadPool(5, Int.MAX_VALUE, 5000L)
        }
        val proxy = holder.pool!!
        if (proxy.executor == null) {
            // With 5 core threads and a queue of 10, a sixth thread is created only when 5 threads
            // are busy and 10 tasks already wait. Threads beyond the core end after 5000 ms idle.
            proxy.executor = ThreadPoolExecutor(5, Int.MAX_VALUE, 5000L, TimeUnit.MILLISECONDS,
                LinkedBlockingQueue(10))
        }
        proxy.executor!!.execute(refresher)
    }


    /**
     * Starts with the handed-over config on the first call, later (screen on, network back)
     * schedules a connect.
     */
    fun connect() {
        val handedOver = config
        // With no connection and no config, this falls through to scheduleConnect().
        if (connection == null && handedOver != null) start(handedOver) else scheduleConnect()
    }

    fun start(config:SocketConfig) {
        // The body runs only while the connection or the helper is missing, so repeated calls
        // after a successful start do nothing and the receivers below are registered once.
        if (connection == null || connectionHelper==null) {
            reconnectHandler =  SocketReconnectHandler(config)
            // Timing values come from the config, while the byte orders, queue size, retry count
            // and send interval are fixed here.
            val builder = SessionConfig.getDefault()
            builder.connectionHandler = reconnectHandler
            builder.protocol = SessionConfig.ConnectionMode.DUPLEX
            builder.headerCodec = DefaultHeaderCodec()
            builder.pulseFrequency = config.mPulseFrequency
            builder.pulseFeedLoseTimes = config.mPulseFeedLoseTimes
            builder.timeOutSeconds = config.mTimeOutSeconds
            builder.autoReconnect = true
            builder.outputByteOrder = ByteOrder.BIG_ENDIAN
            builder.inputByteOrder = ByteOrder.BIG_ENDIAN
            builder.sendQueueSize = 50
            builder.maxRetry = 5
            builder.sendInterval = 100
            val address = ConnectionOptions(config.mIp, config.mPort)
            // reuse the options of an existing connection to this address
            val factory = SessionCache.Holder.INSTANCE
            // When the cache already holds a session for this address, its option is the base;
            // otherwise the default config is. configure(builder) then applies the settings above
            // to the result.
            val existing = factory.sessions[address]
            val created = (if (existing == null) factory.getOrCreate(address, SessionConfig.getDefault())
                else factory.getOrCreate(address, existing.option)).configure(builder)
            // From here on connect() skips start() and only schedules connects.
            connection = created

            val helper = SocketManager(created,config)
            connectionHelper = helper
            val encoder = MessageEncoder(helper)
            val handlers: SparseArray<MessageConverter<*>?> = SparseArray<MessageConverter<*>?>()
            // Key 2457 is also mapped to IncomingMessage in the type table below.
            handlers.put(2457, messageHandler)
            val dispatcher = SocketDispatcher(encoder, handlers,config)
            // message type ids mapped to their classes
            dispatcher.typeClasses.put(32769, Response2::class.java)
            dispatcher.typeClasses.put(32770, PluseResMessage::class.java)
            dispatcher.typeClasses.put(2457, IncomingMessage::class.java)
            dispatcher.typeClasses.put(32773, ChatMessage::class.java)
            connection?.bindHandler(dispatcher)
            scheduleConnect()

            // mContext must be non-null. Otherwise !! throws after the connection has been stored
            // and its connect already scheduled.
            val appContext = config.mContext!!.applicationContext
            // Registering on the application context keeps the receivers from being tied to the
            // lifetime of the context passed in the config.
            appContext.registerReceiver(NetWorkStateReceiver(), IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            })
            appContext.registerReceiver(
                ScreenOnReceiver(this), IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
            })

        }
    }

}
