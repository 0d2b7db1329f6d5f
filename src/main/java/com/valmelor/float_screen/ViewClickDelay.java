package com.valmelor.float_screen;

/**
 * The last click that View.clickN let through: which view (hashCode) and when. A repeat on the
 * same view within SPACE_TIME ms is ignored.
 */
public final class ViewClickDelay {

    public static final long SPACE_TIME = 500;
    public static int hash;
    public static long lastClickTime;

    private ViewClickDelay() {
    }
}
