package app.socket.error;

/**
 * The connection was closed on the app's behalf; the reconnect handlers don't reconnect after it.
 */
public class ConnectionException extends RuntimeException {

    public ConnectionException(String message) {
        super(message);
    }
}
