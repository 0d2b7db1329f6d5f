/*
 * A request base whose fields are all filled when an instance is built: a fixed app id and product
 * id, the app's version code as appKey, and the current user's id.
 */
package com.valmelor.data;

import com.valmelor.MYApplication;
import com.valmelor.UserModel;

import com.valmelor.util.AppInfoUtils;

import java.io.Serializable;

public class BaseAo implements Serializable {

    public String appId = "YOUR_APP_ID";
    public Integer productId = 302;
    public int pageSize;
    public String appKey = String.valueOf(AppInfoUtils.getVersionCode(MYApplication.getAppContext()));
    /**
     * Read from UserModel at construction, so it holds the user signed in when the object was
     * made.
     */
    public String userId = UserModel.getUser().getUserInfo().getUserId();
    /**
     * Field initializers run in order, so appId is already set when its value is copied here.
     */
    public String packageAppId = appId;
    public int linkPriceLimit;
}
