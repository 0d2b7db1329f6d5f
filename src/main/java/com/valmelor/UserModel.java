/*
 * Persists the logged-in user as Gson JSON in preferences and keeps the shared SlsClient's common
 * log parameters in step with it. getUser parses the stored JSON, or returns an empty LoginBean
 * holding an empty user info when nothing is stored. insertLoginBean and insertUser write the JSON
 * first and then call updateLogInfo. updateLogInfo gathers user, app, device and flag values into
 * a map, serialises it, and sets it on the client.
 */
package com.valmelor;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valmelor.data.bean.LoginBean;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.im.IMHelper;

import app.prefs.PrefsStore;
import app.storage.prefs.PreferenceHelper;
import app.upload.sls.SlsClient;

import java.util.HashMap;
import java.util.Map;

public class UserModel {
    public static final String PERF_USER_INFO = "perf_user_info";
    public static final String PERF_USER_DETAIL = "perf_user_detail";

    /**
     * Returns "" when MYApplication.insertAndroidID has never stored an ID.
     */
    public static String getDeviceId() {
        return PreferenceHelper.getPrefs().getString(MMKVConfigKey.device_id, "");
    }

    /**
     * Never returns null when nothing is stored: the empty bean already holds a user info object,
     * so getUser().getUserInfo() can be chained. Changes to the returned bean are not saved unless
     * it is written back.
     */
    public static LoginBean getUser() {
        String user = PreferenceHelper.getPrefs().getString(PERF_USER_INFO, "");
        if (user.equals("")) {
            LoginBean loginBean = new LoginBean();
            YihaUserInfo userInfo = new YihaUserInfo();
            loginBean.setUserInfo(userInfo);
            return loginBean;
        } else
            return JsonUtil.parseDataC(user, LoginBean.class);
    }


    public static void insertLoginBean(LoginBean loginBean) {
        PrefsStore prefs = PreferenceHelper.getPrefs();
        String json = new Gson().toJson(loginBean);
        // Writes through the underlying SharedPreferences with apply, so later reads in this
        // process see the value at once while the disk write is asynchronous.
        SharedPreferences.Editor editor = prefs.prefs.edit();
        editor.putString(PERF_USER_INFO, json);
        editor.apply();
        updateLogInfo(loginBean.getUserInfo());

    }

    //更新用户信息
    public static void insertUser(YihaUserInfo data) {
        // Ignores data for any user other than the stored one. TextUtils.equals treats two nulls
        // as equal, so with no stored user and a null data ID the update goes ahead.
        if (!TextUtils.equals(data.getId(), getUser().getUserInfo().getId()))
            return;
        IMHelper.saveUserInfo(data.getId(), data.getNickname(), data.getHeadImg());
        // Re-reads the stored bean so its other fields are kept and only the user info is
        // replaced.
        LoginBean loginBean = getUser();
        loginBean.setUserInfo(data);
        PrefsStore prefs = PreferenceHelper.getPrefs();
        String json = new Gson().toJson(loginBean);
        SharedPreferences.Editor editor = prefs.prefs.edit();
        editor.putString(PERF_USER_INFO, json);
        editor.apply();
        updateLogInfo(data);

    }


    public static void updateLogInfo(YihaUserInfo data) {
        // Null data leaves the existing common parameters unchanged.
        if(data!=null){
            String idStr = data.getId();
            String appIdStr = data.getAppId();
            String deviceIdStr = UserModel.getDeviceId();
            String appNameStr  =   MYApplication.getAppContext().getPackageName();
            String versionNameStr  =   "";

            if(!(appNameStr == null || appNameStr.trim().isEmpty())){
                try {
                    PackageInfo pi = MYApplication.getAppContext().getPackageManager()
                            .getPackageInfo(appNameStr , 0);
                    // versionName stays "" when the lookup throws, and becomes null when no
                    // PackageInfo is returned.
                    versionNameStr = pi == null ? null : pi.versionName;

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            String packageName = MYApplication.getAppContext().getPackageName();
            boolean showHomeList = data.showHomeList;
            boolean showThirdPay = data.showThirdPay;
            boolean showRobotMsg = data.showRobotMsg;


            // Values such as UserId can be null. Gson leaves null-valued entries out of the JSON
            // by default.
            Map<String, String> commonParams = new HashMap<>(16);
            commonParams.put("UserId", idStr);
            commonParams.put("AppId", appIdStr);
            commonParams.put("versionName", versionNameStr);
            commonParams.put("packageName", packageName);
            commonParams.put("device", deviceIdStr);
            commonParams.put("AndroidVersion", Build.VERSION.RELEASE);
            commonParams.put("showHomeList",String.valueOf(showHomeList));
            commonParams.put("showThirdPay",String.valueOf(showThirdPay));
            commonParams.put("showRobotMsg",String.valueOf(showRobotMsg));


            String systemModel = Build.MODEL;
            //获取手机型号
            if (!TextUtils.isEmpty(systemModel))
                commonParams.put("SystemModel", systemModel);
            SlsClient slsClient = SlsClient.Holder.INSTANCE;
            String paramsJson = new Gson().toJson(commonParams);
            // The assignment is made under the client's own monitor, so any code that locks the
            // client sees the whole new string.
            synchronized (slsClient) {
                if (!TextUtils.isEmpty(paramsJson)) {
                    slsClient.commonParams = paramsJson;
                }
            }

        }
    }




}
