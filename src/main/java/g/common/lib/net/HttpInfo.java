package g.common.lib.net;

import app.stats.Analytics;

import java.util.HashMap;

/**
 * One captured HTTP exchange: what was asked, what came back and how long it took. report() sends
 * it as an analytics event (Analytics, then SLS).
 */
public class HttpInfo {

    public static final String EVENT_NAME = "httpInfo";

    public String url;
    public String method;
    /** HTTP status code; 0 when the call failed before a response arrived. */
    public int code;
    public long tookMs;
    /** The exception message of a failed call, else null. */
    public String error;

    public void report() {
        HashMap<String, String> values = new HashMap<>();
        values.put("url", url);
        values.put("method", method);
        values.put("code", String.valueOf(code));
        values.put("tookMs", String.valueOf(tookMs));
        if (error != null) {
            values.put("error", error);
        }
        Analytics.INSTANCE.send(EVENT_NAME, values);
    }
}
