package lib.logger.core;

/**
 * Turns one log record into the line an appender writes.
 */
public interface LogFormatter {

    String format(long time, int level, String tag, String message, Throwable throwable);
}
