package com.valmelor.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and durations as the screens show them.
 */
public class DateUtils {

    /** Full years from the given birthday (month 1-12) to today. */
    public static int calculateAge(int year, int month, int day) {
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return Math.max(age, 0);
    }

    /** Seconds as hh:mm:ss, e.g. 3725 gives "01:02:05". */
    public static String formatSeconds(long seconds) {
        long s = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /**
     * A message time: only the clock for today, month-day for this year, the full date before;
     * withTime adds the clock to the last two.
     */
    public static String getTimeStringAutoShort2(Date date, boolean withTime) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        String pattern;
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        } else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            pattern = withTime ? "MM-dd HH:mm" : "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** Today as month-day, e.g. "03-07". */
    public static String nowTimeMDToString() {
        return new SimpleDateFormat("MM-dd", Locale.US).format(new Date());
    }
}
