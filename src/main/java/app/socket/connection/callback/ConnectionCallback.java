package app.socket.connection.callback;

import app.socket.connection.ConnectionOptions;
import net.renvatec.api.Encodable;
import net.renvatec.api.Sendable;
import net.renvatec.frame.Frame;

/**
 * What a connection tells the handlers bound to it (Connection.bindHandler). action is one of the
 * SessionDispatcher ACTION_ names.
 */
public interface ConnectionCallback {

    /** A frame was read. */
    void onDataPacket(ConnectionOptions info, String action, Frame data);

    /** The heartbeat packet was written. */
    void onDataReceived(ConnectionOptions info, Sendable data);

    /** An IO thread of the connection started. */
    void onAction(String action);

    /** A message was written. */
    void onMessage(ConnectionOptions info, String action, Encodable data);

    /** An IO thread of the connection ended with this error. */
    void onActionError(String action, Exception e);

    /** The connection was lost or closed (a ConnectionException: closed by the app). */
    void onError(ConnectionOptions info, String action, Exception e);

    /** A connect failed. */
    void onConnectFailed(ConnectionOptions info, String action, Exception e);

    /** A connect succeeded: the connection is up. */
    void onClosed(ConnectionOptions info, String action);
}
