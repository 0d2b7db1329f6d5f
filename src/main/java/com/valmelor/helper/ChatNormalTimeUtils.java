package com.valmelor.helper;

import java.util.Locale;

/**
 * The length of a call or a match preview as it is written into the chat's call records.
 */
public class ChatNormalTimeUtils {

    /**
     * The time since startMillis as "mm:ss", or "H:mm:ss" from one hour on: 75 s → "01:15",
     * 3725 s → "1:02:05". A start in the future counts as "00:00".
     */
    public static String getTotalTime(long startMillis) {
        long seconds = Math.max(0, (System.currentTimeMillis() - startMillis) / 1000);
        long hours = seconds / 3600, minutes = seconds / 60 % 60, rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
