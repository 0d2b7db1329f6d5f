package app.upload.sls;

import android.text.TextUtils;
import android.util.Log;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Sends app events to SLS through the log producer. Every record carries the event name, its
 * content and, once set, the commonParams JSON. The fields are filled in MYApplication.onCreate;
 * until producerClient is set, records are only printed when debug is on.
 */
public final class SlsClient {

    private static final String TAG = "SlsClient";
    private static final String CONTENT = "content";
    private static final String COMMON_PARAMS = "commonParams";

    public static final SlsClient INSTANCE = new SlsClient();

    public static final class Holder {
        public static final SlsClient INSTANCE = SlsClient.INSTANCE;
    }

    public static final class Keys {
        public static final String EVENT_NAME = "eventName";
    }

    /** JSON of the user/device values added to every record; replaced under this object's monitor. */
    public String commonParams;
    public boolean debug;
    public SlsTokenProvider tokenProvider;
    public String logFilePath;
    public LogProducerClient producerClient;
    public LogProducerConfig producerConfig;
    /** True while a token request started by SlsProducerCallback is running. */
    public volatile boolean refreshing;
    public long lastErrorTime;
    public SlsToken token;

    private final Gson gson = new Gson();

    /** Keeps the records in logFilePath until they are sent. */
    public void initConfig(LogProducerConfig config) {
        config.setPersistentFilePath(logFilePath);
    }

    public void log(String event, String json) {
        if (debug) {
            Log.d(TAG, event + " " + json);
        }
        LogProducerClient client = producerClient;
        if (client == null) {
            return;
        }
        com.aliyun.sls.android.producer.Log record = new com.aliyun.sls.android.producer.Log();
        record.putContent(Keys.EVENT_NAME, event);
        record.putContent(CONTENT, json);
        String common;
        synchronized (this) {
            common = commonParams;
        }
        if (!TextUtils.isEmpty(common)) {
            record.putContent(COMMON_PARAMS, common);
        }
        client.addLog(record);
    }

    /** Records a failure of the logging itself; it is also printed, as it may not reach SLS. */
    public void reportEvent(String event, String message) {
        Log.w(TAG, event + " " + message);
        log(event, message);
    }

    /** Sends the map as the JSON content of the event. */
    public void record(Map<String, String> values, String event) {
        log(event, gson.toJson(values));
    }
}
