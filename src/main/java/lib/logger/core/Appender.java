package lib.logger.core;

/**
 * One output of the Logger (console, file); added to Logger.INSTANCE.appenders.
 */
public interface Appender {

    void append(int level, String tag, String message, Throwable throwable);
}
