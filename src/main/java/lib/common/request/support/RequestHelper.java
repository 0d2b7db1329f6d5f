package lib.common.request.support;

import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;

import app.storage.prefs.PreferenceHelper;

/**
 * Builds a request body for a signed-in user in two steps, as in
 * {@code buildRequest(fillAuth("userToken", "", auth, appId), "userId", "", auth, auth)}: the
 * stored token and user id go into the auth bean, which becomes the body's userAuth. The caller
 * then sets the business part.
 */
public class RequestHelper {

    /**
     * Puts the value stored under tokenKey (or defaultToken) and appId into auth; returns a new
     * body.
     */
    public static ResponseBody fillAuth(String tokenKey, String defaultToken, UserAuthBean auth, String appId) {
        auth.setToken(PreferenceHelper.getInstance().getString(tokenKey, defaultToken));
        auth.setAppId(appId);
        return new ResponseBody();
    }

    /**
     * Puts the value stored under userIdKey (or defaultUserId) into auth, and userAuth into body.
     */
    public static ResponseBody buildRequest(ResponseBody body, String userIdKey, String defaultUserId,
                                            UserAuthBean auth, UserAuthBean userAuth) {
        auth.setUserId(PreferenceHelper.getInstance().getString(userIdKey, defaultUserId));
        body.setUserAuth(userAuth);
        return body;
    }
}
