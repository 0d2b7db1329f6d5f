/*
 * Queues each record at or above the configured level to one writer thread. That thread formats
 * the record and appends it to the file for the record's day. The first write, and the first write
 * of each new day, also run a sweep of old files.
 */
package lib.logger.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Appends records to one file a day, "<filePrefix><yyyyMMdd>.log" in the config's logDir. Writing
 * happens on one background thread, in the order the records came. When a new day's file is
 * started, the prefix's files older than retainDays days are deleted.
 */
public class FileAppender implements Appender {

    private final LoggerConfig config;
    /**
     * A single thread keeps lines in the order append was called; as a daemon it does not keep the
     * process alive.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "logger-file");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Day of the last write. It is touched only on the writer thread, so it needs no locking.
     */
    private String currentDay;

    public FileAppender(LoggerConfig config) {
        this.config = config;
    }

    @Override
    public void append(final int level, final String tag, final String message, final Throwable throwable) {
        if (config.logDir == null || level < config.logLevel) {
            return;
        }
        // Taken on the caller's thread, so both the timestamp and the chosen file reflect when the
        // record was logged, not when it was written.
        final long time = System.currentTimeMillis();
        writer.execute(new Runnable() {
            @Override
            public void run() {
                write(time, config.formatter.format(time, level, tag, message, throwable));
            }
        });
    }

    private void write(long time, String line) {
        File dir = new File(config.logDir);
        // If the directory cannot be created, the record is dropped.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String day = dayFormat().format(new Date(time));
        // Null at first, so the sweep also runs on the first write after start-up.
        if (!day.equals(currentDay)) {
            currentDay = day;
            deleteExpired(dir, time);
        }
        File file = new File(dir, config.filePrefix + day + ".log");
        Writer out = null;
        try {
            // Opened in append mode for each line and closed right after, so nothing stays
            // buffered between records.
            out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
            out.write(line);
            out.write('\n');
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Deletes "<prefix><yyyyMMdd>.log" files whose day lies more than retainDays days before the
     * day of now; files of other names are left alone.
     */
    void deleteExpired(File dir, long now) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Calendar cutoff = Calendar.getInstance();
        cutoff.setTimeInMillis(now);
        cutoff.set(Calendar.HOUR_OF_DAY, 0);
        cutoff.set(Calendar.MINUTE, 0);
        cutoff.set(Calendar.SECOND, 0);
        cutoff.set(Calendar.MILLISECOND, 0);
        // Midnight of today minus retainDays: with 7 days, a run on the 10th gives the 3rd at
        // 00:00. A file for the 2nd is deleted, and a file for the 3rd is kept.
        cutoff.add(Calendar.DAY_OF_MONTH, -config.retainDays);
        SimpleDateFormat format = dayFormat();
        // Strict parsing rejects out-of-range parts such as month 13 instead of rolling them over.
        format.setLenient(false);
        for (File file : files) {
            String name = file.getName();
            if (!name.startsWith(config.filePrefix) || !name.endsWith(".log")) {
                continue;
            }
            String day = name.substring(config.filePrefix.length(), name.length() - ".log".length());
            // Skips names whose middle part is not exactly eight characters, as yyyyMMdd is.
            if (day.length() != 8) {
                continue;
            }
            try {
                Date date = format.parse(day);
                if (date != null && date.getTime() < cutoff.getTimeInMillis()) {
                    file.delete();
                }
            } catch (ParseException ignored) {
            }
        }
    }

    private static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US);
    }
}
