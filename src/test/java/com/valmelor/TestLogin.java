/*
 * Resets ApiServer, logs the device in and stores the session the way the app's login does: token,
 * user id and vsId in preferences, and a LoginBean built from the server's user. Because of the
 * reset, each caller starts with no state left by earlier tests.
 */
package com.valmelor;

import com.valmelor.data.bean.LoginBean;
import com.valmelor.data.bean.YihaUserInfo;

import app.prefs.PrefsStore;
import app.storage.prefs.PreferenceHelper;
import server.api.ApiServer;
import server.api.ApiState;

/** Signs a device in on a fresh API stand-in and stores the session as the app's login does. */
public final class TestLogin {

    /**
     * Holds only static helpers.
     */
    private TestLogin() {
    }

    public static ApiState.User signIn(String device, String headImg) {
        ApiServer.reset();
        ApiState.User user = ApiServer.state().login(device);
        PrefsStore prefs = PreferenceHelper.getPrefs();
        prefs.putString("userToken", user.token);
        prefs.putString("userId", user.userId);
        prefs.putString("vsId", user.id);
        YihaUserInfo info = new YihaUserInfo();
        info.setId(user.id);
        info.setUserId(user.userId);
        info.setAppId(user.appId);
        info.setNickname(user.nickname);
        // The caller chooses the head image URL, for example one served by ApiServer.
        info.setHeadImg(headImg);
        LoginBean login = new LoginBean();
        login.setUserInfo(info);
        UserModel.insertLoginBean(login);
        return user;
    }
}
