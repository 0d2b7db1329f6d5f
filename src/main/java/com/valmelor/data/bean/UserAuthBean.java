/*
 * Gathers the values sent with authenticated requests and adds helpers that build a request sign,
 * a random nonce and a small property map. The stored token and user id, the language and the
 * saved coordinates are all read once, when an instance is created. Later preference changes do
 * not reach an existing instance, so create a new one or use the setters.
 */
package com.valmelor.data.bean;

import com.valmelor.MMKVConfigKey;
import com.valmelor.MYApplication;
import com.valmelor.util.AppInfoUtils;

import app.storage.prefs.PreferenceHelper;

import app.sign.SignUtils;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class UserAuthBean implements Serializable {

    /**
     * Each initializer runs at construction, so the application context and the preference store
     * must be ready before the first instance is made. Missing keys give empty strings rather than
     * null.
     */
    private String token = PreferenceHelper.getInstance().getString("userToken", "");
    private String appId = "YOUR_APP_ID";
    private String userId = PreferenceHelper.getInstance().getString("userId", "");
    /**
     * device and region are never assigned here and stay null until a caller sets them.
     */
    public String device;
    public String language = AppInfoUtils.getLanguage(MYApplication.getAppContext());
    public String lat = PreferenceHelper.getInstance().getString(MMKVConfigKey.SP_KEY_LATITUDE, "");
    public String lng = PreferenceHelper.getInstance().getString(MMKVConfigKey.SP_KEY_LONGITUDE, "");
    public String region;

    public String getAppId() {
        return appId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Alias of setToken; both write the same field.
     */
    public void setUserToken(String token) {
        setToken(token);
    }

    /**
     * Alias of setAppId, so a site id and the app id are the same stored value.
     */
    public void setSiteId(String appId) {
        setAppId(appId);
    }

    /** The request sign over the caller's token and app id. */
    public String postSgin(String token, String appId) {
        // The two arguments are joined with no separator before signing, so "t1" and "app" sign
        // "t1app". It uses its parameters rather than this bean's fields, and the 0 is passed to
        // SignUtils unchanged.
        return SignUtils.encode(token + appId, 0);
    }

    /** A random nonce of the given length: digits only, or digits and letters. */
    public String createRandom(boolean numberOnly, int length) {
        String chars = numberOnly ? "0123456789" : "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // Each position is an independent pick from the chosen alphabet, for example four digits
        // such as "0382" for (true, 4). A length of 0 returns "", and a negative length makes the
        // StringBuilder constructor throw.
        SecureRandom random = new SecureRandom();
        StringBuilder nonce = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            nonce.append(chars.charAt(random.nextInt(chars.length())));
        }
        return nonce.toString();
    }

    public Map<String, String> createPropertyMap(String userId, String cpVersion, String deviceId) {
        // A new map is made on each call. HashMap accepts null values, so a null argument is
        // stored as-is and not rejected.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("cpVersion", cpVersion);
        map.put("deviceId", deviceId);
        return map;
    }

}
