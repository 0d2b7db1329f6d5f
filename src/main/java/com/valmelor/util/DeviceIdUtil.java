package com.valmelor.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.valmelor.MMKVConfigKey;

import app.storage.prefs.PreferenceHelper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * Identity of this device as the requests send it: the device id, the local IP address and the
 * version code.
 */
public class DeviceIdUtil {

    private DeviceIdUtil() {
    }

    /**
     * The stored device_id (MYApplication stores ANDROID_ID there at start). With none stored it
     * takes ANDROID_ID, or, where the device has no usable one, a random id of this installation,
     * and stores it, so every later call sends the same id.
     */
    public static String getDeviceId(Context context) {
        String deviceId = PreferenceHelper.getPrefs().getString(MMKVConfigKey.device_id, "");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        try {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same values MYApplication.insertAndroidID skips.
        if (TextUtils.isEmpty(deviceId) || "null".equals(deviceId) || "9774d56d682e549c".equals(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        PreferenceHelper.getPrefs().putString(MMKVConfigKey.device_id, deviceId);
        return deviceId;
    }

    /**
     * The first IPv4 address of an interface that is up and not the loopback; "" when there is
     * none.
     */
    public static String getLocalIPAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getVersionCode(Context context) {
        return AppInfoUtils.getVersionCode(context);
    }
}
