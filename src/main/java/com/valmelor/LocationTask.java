/*
 * Finds the most accurate last-known position among the enabled location providers and keeps it as
 * latitude and longitude strings. A found position is written to preferences; when none is
 * available, the previously saved strings are read back. Any exception, such as a missing location
 * permission, is swallowed and leaves the fields as they were.
 */
package com.valmelor;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import app.storage.prefs.PreferenceHelper;

import java.util.List;

public class LocationTask {
    public String latitude;//纬度
    public String longitude;//经度

    public void getLocation(Context activity) {
        try {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // The true argument limits the list to enabled providers.
            List<String> providers = locationManager.getProviders(true);
            Location bestLocation = null;
            for (String provider : providers) {
                // Only reads a cached fix; no new location request is made.
                Location l = locationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                // getAccuracy is a radius in metres, so smaller is better: a 20 m fix replaces a
                // 50 m one.
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }
            if (bestLocation != null) {
                latitude = String.valueOf(bestLocation.getLatitude());
                longitude = String.valueOf(bestLocation.getLongitude());
            }
            // The fields persist between calls, so a value set by an earlier call is saved again
            // even when no new fix was found this time.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                PreferenceHelper.getInstance().putString(MMKVConfigKey.SP_KEY_LATITUDE, latitude);
                PreferenceHelper.getInstance().putString(MMKVConfigKey.SP_KEY_LONGITUDE, longitude);
            } else {
                // Falls back to "" when nothing was ever saved.
                latitude = PreferenceHelper.getInstance().getString(MMKVConfigKey.SP_KEY_LATITUDE,"");
                longitude = PreferenceHelper.getInstance().getString(MMKVConfigKey.SP_KEY_LONGITUDE,"");
            }
        } catch (Exception e) {
        }
    }
}
