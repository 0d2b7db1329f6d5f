/* Stand-in for the SLS log record (com.aliyun.sls.android.producer; the real producer is native and not served): key/value contents and the time it was made. */
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {

    private final long logTime = System.currentTimeMillis() / 1000;
    private final Map<String, String> contents = new LinkedHashMap<>();

    public void putContent(String key, String value) {
        contents.put(key, value == null ? "" : value);
    }

    long getLogTime() {
        return logTime;
    }

    Map<String, String> getContents() {
        return contents;
    }
}
