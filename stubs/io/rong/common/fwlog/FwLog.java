/* Stand-in for the RongCloud IM SDK's structured log (io.rong.common.fwlog; IM SDK, not served here): write(level, type, tag, keys, values...) goes to android.util.Log as "key=value" pairs. */
package io.rong.common.fwlog;

import android.util.Log;

public class FwLog {

    public enum LogTag {
        A_SET_CONFIG_E("A-set_config-E");

        private final String tag;

        LogTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    /** keys is a "|"-separated list naming the values in order. */
    public static void write(int level, int type, String tag, String keys, Object... values) {
        String[] names = keys == null ? new String[0] : keys.split("\\|");
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (line.length() > 0) line.append(' ');
            line.append(i < names.length ? names[i] : "v" + i).append('=').append(values[i]);
        }
        Log.println(level <= 1 ? Log.ERROR : Log.INFO, tag, line.toString());
    }
}
