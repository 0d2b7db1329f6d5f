package com.valmelor.util;

/**
 * Ages from birthday strings.
 */
public class DayUtil {

    private DayUtil() {
    }

    /** Full years from a "yyyy-MM-dd" birthday to today; 0 when the text is not such a date. */
    public static int getAgeFromBirthTime(String birthday) {
        String[] parts = birthday == null ? new String[0] : birthday.trim().split("-");
        try {
            return DateUtils.calculateAge(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
