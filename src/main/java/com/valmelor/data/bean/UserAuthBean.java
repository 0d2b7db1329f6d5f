package com.valmelor.data.bean;

import com.valmelor.MMKVConfigKey;
import com.valmelor.MYApplication;
import com.valmelor.util.AppInfoUtils;

import app.storage.prefs.PreferenceHelper;

import java.io.Serializable;

/**
 * Field initializers read the stored token, user id, language and coordinates once, at
 * construction. Later preference changes therefore need a new instance. The application context
 * must already exist at that point. device and region stay null unless assigned.
 */
public class UserAuthBean implements Serializable {

    private String token = PreferenceHelper.getInstance().getString("userToken", "");
    private String appId = "YOUR_APP_ID";
    private String userId = PreferenceHelper.getInstance().getString("userId", "");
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

}
