package com.valmelor.util;

/**
 * App-side name of the local IP address lookup; DeviceIdUtil holds it.
 */
public class AppUtils {

    private AppUtils() {
    }

    public static String getLocalIpAddress() {
        return DeviceIdUtil.getLocalIPAddress();
    }
}
