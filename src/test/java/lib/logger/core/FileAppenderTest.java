/*
 * Writes one record through FileAppender into a temporary folder, then waits for today's prefixed
 * log to hold it. It also checks that retention removes an old file with the configured prefix and
 * leaves a file with another prefix alone.
 */
package lib.logger.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileAppenderTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void writesTodaysFileAndDropsThoseOlderThanRetainDays() throws Exception {
        // Its name matches prefix plus yyyyMMdd and its date lies far beyond the three retained
        // days, so it must be deleted.
        File old = dir.newFile("app20000101.log");
        // Same date but another prefix: it must survive, since pruning looks only at files with
        // the configured prefix.
        File other = dir.newFile("notes20000101.log");
        LoggerConfig.Builder builder = new LoggerConfig.Builder();
        builder.filePrefix = "app";
        builder.retainDays = 3;
        builder.logDir = dir.getRoot().getPath();
        builder.formatter = new DefaultFormatter();
        new FileAppender(new LoggerConfig(builder)).append(Logger.ERROR, "tag", "hello file", null);

        // Locale.US keeps the date digits ASCII, matching the name the appender builds from the
        // local date.
        File today = new File(dir.getRoot(), "app" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".log");
        // Polls for up to 5 s in 20 ms steps because the write may finish on another thread after
        // append returns.
        long end = System.currentTimeMillis() + 5000;
        while (!(today.exists() && new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8).contains("hello file"))
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // If the file never appeared, reading it throws here instead of failing the assertion.
        assertTrue(new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8).contains("hello file"));
        assertFalse(old.exists());
        assertTrue(other.exists());
    }
}
