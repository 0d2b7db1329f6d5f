package app.socket.connection.base;

import app.core.session.WatchdogSession;
import app.socket.connection.ConnectionOptions;
import app.socket.connection.SessionConfig;
import app.socket.connection.callback.ConnectionCallback;
import net.renvatec.api.Encodable;

/**
 * A socket connection to one server address (made by SessionCache). Also the lock under which the
 * reconnect handlers check the state and switch the address.
 */
public interface Connection {

    boolean isConnected();

    /** Opens the connection in the background unless it is up or being opened. */
    void connect();

    /** Closes the connection on the app's behalf (no reconnect follows). */
    void close();

    /** Closes the connection because of this error (a reconnect follows). */
    void fail(Exception e);

    /** Queues a message to be written; dropped while not connected. */
    void send(Encodable message);

    Connection bindHandler(ConnectionCallback handler);

    Connection unbindHandler(ConnectionCallback handler);

    ConnectionOptions getAddress();

    void setAddress(ConnectionOptions address);

    SessionConfig getOption();

    /** Applies the config; its connectionHandler is bound in place of the previous one. */
    Connection configure(SessionConfig config);

    /** The watchdog sending the heartbeat on this connection. */
    WatchdogSession getSession();
}
