/*
 * Builds the envelope for a common HTTP request body: user auth, base parameters about the app and
 * device, a business payload of type T and optional sign, timestamp, nonce and property map. Base
 * parameters are read from the application context and preferences when the object is made, so a
 * ResponseBody is only built once the application context exists. Callers set the payload and
 * signing fields through setters.
 */
package com.valmelor.data.bean;

import com.valmelor.MYApplication;
import com.valmelor.util.AppInfoUtils;
import com.valmelor.util.DeviceIdUtil;

import app.storage.prefs.PreferenceHelper;

import java.io.Serializable;
import java.util.Map;

/**
 * 公共的HTTP通信-请求body
 */
public class ResponseBody<T>
{

    private UserAuthBean userAuth = new UserAuthBean();
    /**
     * Non-static inner class instance created during field initialization, so it holds a reference
     * to this ResponseBody and reads device data at construction.
     */
    private ResponseBody<T>.baseParamsBean baseParams = new baseParamsBean();
    /**
     * Type parameter T carries each call's own payload; it is null until setBusiness is called.
     */
    private T business;
    // The request's sign, time, nonce and client properties, for the calls that send them.
    private String sign;
    private String timestamp;
    private String nonce;
    private Map<String, String> propertyMap;

    public ResponseBody()
    {
        // Ensures userAuth is a fresh non-null bean after construction; setUserAuth can later
        // replace it, including with null.
        this.userAuth = new UserAuthBean();
    }

    public T getBusiness()
    {
        return business;
    }

    public UserAuthBean getUserAuth()
    {
        return userAuth;
    }

    public void setBusiness(T business)
    {
        this.business = business;
    }

    public void setUserAuth(UserAuthBean userAuth)
    {
        this.userAuth = userAuth;
    }

    /**
     * Same effect as setUserAuth.
     */
    public void setAuth(UserAuthBean userAuth)
    {
        setUserAuth(userAuth);
    }

    public void setSign(String sign)
    {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setNonce(String nonce)
    {
        this.nonce = nonce;
    }

    public void setPropertyMap(Map<String, String> propertyMap)
    {
        this.propertyMap = propertyMap;
    }

    public class baseParamsBean implements Serializable
    {
        private String lang;
        private String appId;
        private String appKey;
        private String device;
        public String gps_adid;

        /**
         * Each value is taken at construction: the UI language, the app version code as text for
         * appKey, a device id and the stored Google advertising id.
         */
        public baseParamsBean()
        {
            this.lang = AppInfoUtils.getLanguage(MYApplication.getAppContext());
            this.appId = "YOUR_APP_ID";
            this.appKey = String.valueOf(AppInfoUtils.getVersionCode(MYApplication.getAppContext()));
            this.device = DeviceIdUtil.getDeviceId(MYApplication.getAppContext());
            // Falls back to an empty string when no googleAdId preference has been saved.
            this.gps_adid = PreferenceHelper.getPreferences().getString("googleAdId", "");
        }
    }
}
