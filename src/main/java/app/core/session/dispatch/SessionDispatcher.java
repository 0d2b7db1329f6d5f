package app.core.session.dispatch;

import app.socket.connection.ConnectionOptions;
import app.socket.connection.base.Connection;
import app.socket.connection.callback.ConnectionCallback;
import lib.logger.core.Logger;
import net.renvatec.api.Encodable;
import net.renvatec.api.Sendable;
import net.renvatec.frame.Frame;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands what happens on one connection to the handlers bound to it, in the order they were bound,
 * with the connection's current address (options). A handler that throws is logged and the others
 * still hear the event.
 */
public class SessionDispatcher {

    public static final String ACTION_CONNECTION_SUCCESS = "action_connection_success";
    public static final String ACTION_CONNECTION_FAILED = "action_connection_failed";
    public static final String ACTION_DISCONNECTION = "action_disconnection";
    public static final String ACTION_READ_RESPONSE = "action_read_response";
    public static final String ACTION_WRITE_RESPONSE = "action_write_response";
    public static final String ACTION_READ_THREAD_START = "action_read_thread_start";
    public static final String ACTION_READ_THREAD_SHUTDOWN = "action_read_thread_shutdown";
    private static final String TAG = "SessionDispatcher";

    public volatile ConnectionOptions options;
    public final Connection connection;
    private final List<ConnectionCallback> handlers = new CopyOnWriteArrayList<>();

    public SessionDispatcher(ConnectionOptions options, Connection connection) {
        this.options = options;
        this.connection = connection;
    }

    /** Binds a handler; one that equals a bound one is not bound twice. */
    public void handleMessage(ConnectionCallback handler) {
        if (handler != null && !handlers.contains(handler)) handlers.add(handler);
    }

    /** Unbinds a handler. */
    public void handleEvent(ConnectionCallback handler) {
        handlers.remove(handler);
    }

    public void connected() {
        each("connected", h -> h.onClosed(options, ACTION_CONNECTION_SUCCESS));
    }

    public void connectFailed(Exception error) {
        each("connectFailed", h -> h.onConnectFailed(options, ACTION_CONNECTION_FAILED, error));
    }

    public void disconnected(Exception error) {
        each("disconnected", h -> h.onError(options, ACTION_DISCONNECTION, error));
    }

    public void read(Frame frame) {
        each("read", h -> h.onDataPacket(options, ACTION_READ_RESPONSE, frame));
    }

    /** A written heartbeat packet (Sendable) goes to onDataReceived, any other message to onMessage. */
    public void written(Encodable message) {
        if (message instanceof Sendable) {
            each("written", h -> h.onDataReceived(options, (Sendable) message));
        } else {
            each("written", h -> h.onMessage(options, ACTION_WRITE_RESPONSE, message));
        }
    }

    public void threadStarted(String action) {
        each("threadStarted", h -> h.onAction(action));
    }

    public void threadEnded(String action, Exception error) {
        each("threadEnded", h -> h.onActionError(action, error));
    }

    private interface Call {
        void on(ConnectionCallback handler);
    }

    private void each(String event, Call call) {
        for (ConnectionCallback h : handlers) {
            try {
                call.on(h);
            } catch (RuntimeException e) {
                Logger.e(TAG, event + ": " + e);
            }
        }
    }
}
