package app.socket.connection;

import app.socket.connection.base.BaseConnectionHandler;
import app.socket.connection.base.ReconnectHandler;
import net.renvatec.codec.HeaderCodec;

import java.nio.ByteOrder;

/**
 * Settings of one socket connection. connectionHandler is bound to the connection when the config
 * is applied (it reconnects); headerCodec cuts the input into frames; the watchdog sends its packet
 * every pulseFrequency ms (at least 1000) and fails the connection once pulseFeedLoseTimes packets
 * in a row went unanswered; timeOutSeconds bounds a connect; a send waits up to maxRetry times
 * sendInterval ms for room in a queue of sendQueueSize messages. In SIMPLEX mode no heartbeat is
 * sent. reuse keeps a cached connection for the address instead of making a new one.
 */
public class SessionConfig {

    public enum ConnectionMode {
        SIMPLEX, DUPLEX
    }

    public BaseConnectionHandler connectionHandler;
    public ConnectionMode protocol = ConnectionMode.DUPLEX;
    public HeaderCodec headerCodec;
    public long pulseFrequency = 5000;
    public int pulseFeedLoseTimes = 5;
    public int timeOutSeconds = 5;
    public boolean autoReconnect = true;
    public ByteOrder outputByteOrder = ByteOrder.BIG_ENDIAN;
    public ByteOrder inputByteOrder = ByteOrder.BIG_ENDIAN;
    public int sendQueueSize = 50;
    public int maxRetry = 5;
    public int sendInterval = 100;
    public boolean reuse = true;

    /**
     * A new config with the defaults above and the library's own reconnect handler.
     */
    public static SessionConfig getDefault() {
        SessionConfig config = new SessionConfig();
        config.connectionHandler = new ReconnectHandler();
        return config;
    }
}
