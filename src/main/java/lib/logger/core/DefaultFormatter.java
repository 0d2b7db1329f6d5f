/*
 * Formats one record as a single text line, with a millisecond local-time timestamp and a
 * one-letter level from Logger.levelName.
 */
package lib.logger.core;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * "yyyy-MM-dd HH:mm:ss.SSS LEVEL/tag: message", followed by the stack trace when there is one.
 */
public class DefaultFormatter implements LogFormatter {

    @Override
    public String format(long time, int level, String tag, String message, Throwable throwable) {
        // A new SimpleDateFormat on each call, since one instance is not safe to share across
        // threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        StringBuilder line = new StringBuilder();
        line.append(dateFormat.format(new Date(time)))
                .append(' ').append(Logger.levelName(level))
                .append('/').append(tag == null ? "" : tag)
                .append(": ").append(message == null ? "" : message);
        // The trace starts on a new line, so one record may span several lines.
        if (throwable != null) {
            line.append('\n').append(Log.getStackTraceString(throwable));
        }
        return line.toString();
    }
}
