/*
 * Looks up string settings from a JSON list of key/value beans stored under the "AppConfig"
 * preference. The list is parsed once into the static configBeans cache on first use and then
 * scanned in order for the first matching key. A missing key yields an empty string.
 */
package com.valmelor.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmelor.data.bean.ConfigBean;

import app.storage.prefs.PreferenceHelper;

import java.util.List;

public class AppConfigHelper {
    public static List<ConfigBean> configBeans;

    public static String getVaueByKey(String key) {
        if (configBeans == null) {
            String jsonStr = PreferenceHelper.getInstance().getString("AppConfig", "");
            configBeans = new Gson().fromJson(jsonStr, new TypeToken<List<ConfigBean>>(){}.getType());
            // When parsing yields null, the cache stays null, so the next call reads and parses
            // the preference again.
            if (configBeans == null) {
                return "";
            }
            for (int i = 0; i < configBeans.size(); i++) {
                if (configBeans.get(i).getKey().equals(key)) {
                   return configBeans.get(i).getValue();
                }
            }
        }else{
            for (int i = 0; i < configBeans.size(); i++) {
                if (configBeans.get(i).getKey().equals(key)) {
                    return configBeans.get(i).getValue();
                }
            }
        }

        return "";
    }

    public static String getImageProductId(){
        String imageProductId=AppConfigHelper.getVaueByKey("imageProductId");
        // An empty or missing value falls back to "20".
        if(TextUtils.isEmpty(imageProductId)){
            imageProductId="20";
        }

        return imageProductId;
    }
}
