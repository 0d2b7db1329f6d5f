/*
 * Forwards each record at or above the config's level to logcat while the console is enabled,
 * adding the stack trace after the message when there is one.
 */
package lib.logger.core;

import android.util.Log;

/**
 * Writes records to logcat when the config enables the console.
 */
public class ConsoleAppender implements Appender {

    private final LoggerConfig config;

    public ConsoleAppender(LoggerConfig config) {
        this.config = config;
    }

    @Override
    public void append(int level, String tag, String message, Throwable throwable) {
        if (!config.consoleEnabled || level < config.logLevel) {
            return;
        }
        String text = message == null ? "" : message;
        if (throwable != null) {
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        // Logger.priority maps the level to a logcat priority; a null tag becomes an empty one.
        Log.println(Logger.priority(level), tag == null ? "" : tag, text);
    }
}
