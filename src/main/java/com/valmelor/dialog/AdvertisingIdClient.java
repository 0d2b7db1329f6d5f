package com.valmelor.dialog;

import android.content.Context;

/**
 * Reads the Google advertising id (AAID) that the requests send as aaid / gps_adid. The id is
 * held by Google Play services' ad id service, a device service that is not present here (no
 * Play services can be bound), so the lookup reports no id: "".
 */
public class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static String getGoogleAdId(Context context) throws Exception {
        return "";
    }
}
