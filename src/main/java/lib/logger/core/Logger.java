/*
 * Routes every static call into write, which hands the record to each appender in the order added.
 * The aliases log, d and debug all use DEBUG, i and info use INFO, and e and error use ERROR.
 * Filtering by level is left to the appenders.
 */
package lib.logger.core;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's logger: every static call hands one record (level, tag, message, throwable) to each
 * appender in INSTANCE.appenders, which MYApplication fills at startup. With no appender, records
 * go nowhere.
 */
public class Logger {

    /**
     * Ordered from least to most severe, so appenders can drop records with a plain comparison
     * against the configured level.
     */
    public static final int DEBUG = 0;
    public static final int INFO = 1;
    public static final int ERROR = 2;

    public static final Logger INSTANCE = new Logger();

    /**
     * Copy-on-write, so appenders can be added while other threads iterate over the list in write.
     */
    public final List<Appender> appenders = new CopyOnWriteArrayList<>();

    public void write(int level, String tag, String message, Throwable throwable) {
        for (Appender appender : appenders) {
            appender.append(level, tag, message, throwable);
        }
    }

    public static void log(String tag, String message) {
        INSTANCE.write(DEBUG, tag, message, null);
    }

    public static void d(String tag, String message) {
        INSTANCE.write(DEBUG, tag, message, null);
    }

    public static void debug(String tag, String message) {
        INSTANCE.write(DEBUG, tag, message, null);
    }

    public static void i(String tag, String message) {
        INSTANCE.write(INFO, tag, message, null);
    }

    public static void info(String tag, String message) {
        INSTANCE.write(INFO, tag, message, null);
    }

    public static void e(String tag, String message) {
        INSTANCE.write(ERROR, tag, message, null);
    }

    public static void error(String tag, String message) {
        INSTANCE.write(ERROR, tag, message, null);
    }

    public static void error(String tag, Throwable throwable) {
        // A null throwable gives an empty message; a throwable without a message gives the text
        // "null".
        INSTANCE.write(ERROR, tag, throwable == null ? "" : String.valueOf(throwable.getMessage()), throwable);
    }

    /**
     * Any value other than DEBUG or INFO is treated as an error.
     */
    static String levelName(int level) {
        switch (level) {
            case DEBUG:
                return "D";
            case INFO:
                return "I";
            default:
                return "E";
        }
    }

    /**
     * Unknown levels map to logcat's error priority, matching levelName.
     */
    static int priority(int level) {
        switch (level) {
            case DEBUG:
                return Log.DEBUG;
            case INFO:
                return Log.INFO;
            default:
                return Log.ERROR;
        }
    }
}
