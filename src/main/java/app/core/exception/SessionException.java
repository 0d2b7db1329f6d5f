package app.core.exception;

/**
 * The watchdog failed the connection: too many heartbeats went unanswered.
 */
public class SessionException extends RuntimeException {

    public SessionException(String message) {
        super(message);
    }
}
