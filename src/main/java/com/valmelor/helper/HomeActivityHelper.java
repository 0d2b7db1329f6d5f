/*
 * Sends server requests tied to the home screen. Each request is wrapped in a ResponseBody
 * envelope whose user-auth part is filled from the stored userToken and userId preferences. The
 * app-open event is posted only when robot messages are shown, storage permission is held and
 * DataHandler.hadApplicationStart is still set. The user lookup by vsId forwards a successful
 * response to the given subscriber and refreshes the Rong IM user cache with the returned nickname
 * and avatar.
 */
package com.valmelor.helper;

import android.net.Uri;

import com.valmelor.DataHandler;
import com.valmelor.MYApplication;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.AppEventInformBody;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.UserDetailsResponse;
import com.valmelor.data.bean.YihaUserInfo;

import lib.logger.core.Logger;
import g.m.a.permission.PermissionGroups;
import pub.devrel.easypermissions.EasyPermissions;
import app.storage.prefs.PreferenceHelper;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class HomeActivityHelper {

    /**
     * 打开APP
     */
    public static void appeventOpenAppProcess() {
        if (DataHandler.isShowRobotMsg()) {
            postAppEventInform();
        }
    }

    private static boolean hasStoragePermission(){
        return EasyPermissions.hasPermissions(MYApplication.getAppContext(), PermissionGroups.STORAGE);
    }

    private static void postAppEventInform() {
        if (hasStoragePermission()) {
            if (DataHandler.hadApplicationStart) {
                // The flag is cleared before the request is sent, so at most one open event goes
                // out each time the flag is set, and a failed request is not retried.
                DataHandler.hadApplicationStart = false;
                // The event body names the event and app; it becomes the business part of the
                // envelope, next to the user-auth part.
                AppEventInformBody appEventInformBody = new AppEventInformBody();
                appEventInformBody.setAppId("YOUR_APP_ID");
                appEventInformBody.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
                appEventInformBody.setAppKey("YOUR_APP_KEY");
                appEventInformBody.setEvent("user_open_app_process");
                UserAuthBean userAuthBean = new UserAuthBean();
                userAuthBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
                userAuthBean.setAppId("YOUR_APP_ID");
                userAuthBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
                ResponseBody bodyResponseBody = new ResponseBody();
                bodyResponseBody.setUserAuth(userAuthBean);
                bodyResponseBody.setBusiness(appEventInformBody);
                AccountDataManager.getInstance().postAppEventInform(bodyResponseBody, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> responseBody) {
                        // On a 200 response the data is read but not used, so success has no
                        // further effect here.
                        if (responseBody.getCode() == 200) {
                            responseBody.getData();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        // Faults are only logged, with an empty tag.
                        Logger.log("", errorMsg);
                    }
                }));
            }

        }
    }

    /**
     * 通过vsId获取用户基本信息
     */
    private void postUserVsId(String vsId, OnSuccessAndFaultSub<BaseResponse<YihaUserInfo>> sub) {
        // Only vsId is set on the request; the auth fields are built the same way as for the
        // app-open event.
        UserDetailsResponse userDetailsResponse = new UserDetailsResponse();
        userDetailsResponse.setVsId(vsId);
        UserAuthBean userAuthBean = new UserAuthBean();
        userAuthBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        userAuthBean.setAppId("YOUR_APP_ID");
        userAuthBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        ResponseBody bodyResponseBody = new ResponseBody();
        bodyResponseBody.setUserAuth(userAuthBean);
        bodyResponseBody.setBusiness(userDetailsResponse);
        AccountDataManager.getInstance().postUserVsId(bodyResponseBody, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<YihaUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<YihaUserInfo> responseBody) {
                // Only a 200 response with non-null data reaches the subscriber. Other codes and
                // faults produce no callback, so callers must not wait on one.
                if (responseBody.getCode() == 200 && responseBody.getData() != null) {
                    sub.onNext(responseBody);
                    // The IM cache entry is keyed by vsId, and the avatar URL is parsed into a Uri
                    // for it.
                    UserInfo userInfo = new UserInfo(vsId, responseBody.getData().getNickname(), Uri.parse(responseBody.getData().getHeadImg()));
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                }
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }
}
