/*
 * Stand-in for the SLS log producer (com.aliyun.sls.android.producer; the real producer is native and not
 * served). Each record is appended as one JSON line to the config's persistent file and queued; a single
 * background thread "sends" the queue after a short linger: with credentials the batch goes through
 * (LOG_PRODUCER_OK), without them it stays queued and LOG_PRODUCER_SEND_UNAUTHORIZED is reported and retried
 * with a growing wait.
 * Every send attempt is reported to the callback. Nothing leaves the device.
 */
package com.aliyun.sls.android.producer;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LogProducerClient {

    /** How long a record waits so that records added close together go out in one batch. */
    private static final long LINGER_MILLIS = 1000;
    /** Longest wait between attempts while sends keep failing. */
    private static final long MAX_RETRY_MILLIS = 30_000;

    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final ScheduledExecutorService sender = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sls-log-producer");
        thread.setDaemon(true);
        return thread;
    });
    private final List<String> pending = new ArrayList<>();
    private long oldestPendingAt;
    private boolean sendScheduled;
    private int failedAttempts;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config is required");
        }
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        if (log == null || log.getContents().isEmpty()) {
            return LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID;
        }
        String line;
        try {
            JSONObject json = new JSONObject();
            json.put("__time__", log.getLogTime());
            for (Map.Entry<String, String> entry : log.getContents().entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
            line = json.toString();
        } catch (JSONException e) {
            return LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID;
        }
        synchronized (this) {
            if (!persist(line)) {
                return LogProducerResult.LOG_PRODUCER_PERSISTENT_ERROR;
            }
            if (pending.isEmpty()) {
                oldestPendingAt = System.currentTimeMillis();
            }
            pending.add(line);
            scheduleSend();
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    /** Appends the line to the persistent file; without a file set the record is kept in memory only. */
    private boolean persist(String line) {
        String path = config.getPersistentFilePath();
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(line);
            writer.write('\n');
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void scheduleSend() {
        if (!sendScheduled) {
            sendScheduled = true;
            // Each failed attempt in a row doubles the wait, up to MAX_RETRY_MILLIS.
            long delay = Math.min(LINGER_MILLIS << Math.min(failedAttempts, 5), MAX_RETRY_MILLIS);
            sender.schedule(this::send, delay, TimeUnit.MILLISECONDS);
        }
    }

    private void send() {
        LogProducerResult result;
        String batch;
        int count;
        int latency;
        synchronized (this) {
            sendScheduled = false;
            if (pending.isEmpty()) {
                return;
            }
            batch = TextUtils.join("\n", pending);
            count = pending.size();
            latency = (int) (System.currentTimeMillis() - oldestPendingAt);
            if (config.hasCredentials()) {
                result = LogProducerResult.LOG_PRODUCER_OK;
                pending.clear();
                failedAttempts = 0;
            } else {
                // Kept for the next attempt, which may find credentials set by resetSecurityToken.
                result = LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED;
                failedAttempts++;
                scheduleSend();
            }
        }
        if (callback != null) {
            callback.onCall(result.getCode(),
                    result == LogProducerResult.LOG_PRODUCER_OK ? "" : "no access key set",
                    batch, count, latency);
        }
    }

    /** Stops sending; records not yet sent stay in the persistent file. */
    public void destroyLogProducer() {
        sender.shutdownNow();
    }
}
