/*
 * Queries, toggles and offers the block state between the signed-in user and another user, and
 * opens a report screen for that user. getBlackUser asks the server whether the other user is
 * blocked and hands 0 (blocked) or 1 (not blocked) to a ReportCallBack. setpopupwindow shows a
 * two-item menu whose block label and action come from that same 0/1 value. Choosing block or
 * unblock calls postBlockUser, which posts to the server and, only after a 200 reply, updates the
 * IM SDK blacklist and the comma-separated "Blacklist" preference, then notifies the callback.
 */
package com.valmelor.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valmelor.activity.ReportActivity;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.BlockUserBody;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.sefgk.R;
import com.valmelor.util.ToolUtils;

import app.prefs.PrefsStore;
import app.base.core.utils.DensityUtils;
import app.activity.event.EventMessage;
import app.storage.prefs.PreferenceHelper;
import lib.logger.core.Logger;

import io.rong.imlib.RongIMClient;

import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ReportHelper {
    /**
     * 获取跟该用户的黑名单状态
     */
    public static void getBlackUser(final YihaUserInfo mInfo, final ReportCallBack reportCallBack) {
        // A null target returns with no request and no callback, so callers keep whatever block
        // state they had.
        if (null == mInfo) {
            return;
        }
        BlockUserBody body = new BlockUserBody();
        // The signed-in id comes from the "userId" preference; with none stored it falls back to
        // an empty string and the request is still sent.
        String userId = PreferenceHelper.getStore().getString("userId", "");
        body.setUserId(userId);
        body.setAppId("YOUR_APP_ID");
        body.setBlockUserId(mInfo.getUserId());
        body.setBlockAppId(mInfo.getAppId());
        // Unlike postBlockUser, this status query wraps only the business body and attaches no
        // user auth.
        ResponseBody<BlockUserBody> postBody = new ResponseBody<>();
        postBody.setBusiness(body);
        AccountDataManager.getInstance()
                .isBlockUser(postBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Map>>() {
                    @Override
                    public void onSuccess(BaseResponse<Map> responseBody) {
                        // The callback fires only for code 200 with a non-null isBlock entry; any
                        // other reply, and onFault, leave the caller with no result.
                        if (responseBody.getCode() == 200) {
                            if (responseBody.getData() != null && (responseBody.getData()).get("isBlock") != null) {
                                try {
                                    // The map value is unboxed as a Boolean; a value of another
                                    // type throws ClassCastException, which the catch below
                                    // prints, and no callback is made.
                                    boolean blackUser = (boolean) (responseBody.getData()).get("isBlock");
                                    // Maps the server flag to the callback state: isBlock true
                                    // gives 0 (in blacklist), false gives 1, the same values
                                    // setpopupwindow reads as black and postBlockUser reports.
                                    int type = 1;
                                    if (blackUser) {
                                        type =0;
                                    }
                                    int finalType = type;
                                    reportCallBack.blackCallBack(finalType);

                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                    }
                }));
    }

    /**
     * 黑名单操作 type 1 黑名单 2 解除黑名单
     */
    private static void postBlockUser(final int type, final YihaUserInfo mInfo, final Activity activity,
                                      final ReportCallBack reportCallBack) {
        if (null == mInfo) {
            return;
        }
        BlockUserBody body = new BlockUserBody();
        String userId = PreferenceHelper.getStore().getString("userId", "");
        body.setUserId(userId);
        body.setAppId("YOUR_APP_ID");
        body.setBlockUserId(mInfo.getUserId());
        body.setBlockAppId(mInfo.getAppId());
        // type goes to the server unchanged; onSuccess below treats 1 as block and any other value
        // as unblock.
        body.setType(type);
        UserAuthBean userAuth = new UserAuthBean();
        userAuth.setUserToken(PreferenceHelper.getStore().getString("userToken", ""));
        userAuth.setUserId(PreferenceHelper.getStore().getString("userId", ""));
        userAuth.setAppId("YOUR_APP_ID");
        ResponseBody<BlockUserBody> postBody = new ResponseBody<>();
        postBody.setUserAuth(userAuth);
        postBody.setBusiness(body);
        AccountDataManager.getInstance()
                .postBlockUser(postBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> body) {
                        // The IM SDK blacklist and the local preference change only after the
                        // server accepts the request; a server fault is only logged.
                        if (body.getCode() == 200) {
                            if (type == 1) {
                                RongIMClient.getInstance().addToBlacklist(mInfo.getId(), new RongIMClient.OperationCallback() {
                                    @Override
                                    public void onSuccess() {
                                        reportCallBack.blackCallBack(0);
                                        ToolUtils.showToast(activity, activity.getString(R.string.str_block_successfully));
                                        String BL = PreferenceHelper.getStore().getString("Blacklist", "");
                                        PrefsStore store = PreferenceHelper.getStore();
                                        SharedPreferences.Editor editor = store.prefs.edit();
                                        // The preference keeps each id followed by a comma: with
                                        // "a,b," stored, blocking c stores "a,b,c,". An id already
                                        // listed is appended again.
                                        editor.putString("Blacklist", BL + mInfo.getId() + ",");
                                        editor.apply();
                                        // 通知拉黑事件
                                        EventBus.getDefault().post(new EventMessage<>("BLOCK", mInfo.getId()));
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        // An SDK failure is only logged; the server change stands,
                                        // while the callback, toast, preference write and event
                                        // are skipped.
                                        Logger.log("", String.valueOf(errorCode));
                                    }
                                });
                            } else {
                                RongIMClient.getInstance().removeFromBlacklist(mInfo.getId(), new RongIMClient.OperationCallback() {
                                    @Override
                                    public void onSuccess() {
                                        // 1 tells the caller the user is no longer blocked, so the
                                        // menu offers Block next time.
                                        reportCallBack.blackCallBack(1);
                                        String bl = PreferenceHelper.getStore().getString("Blacklist", "");
                                        // contains is a substring test, so it also passes when the
                                        // id only appears inside a longer id; the regex below then
                                        // removes nothing and the same string is written back.
                                        if (bl.contains(mInfo.getId())) {
                                            PrefsStore store = PreferenceHelper.getStore();
                                            // The lookbehind (?<![^,]) matches only at the start
                                            // or right after a comma, and the quoted id must be
                                            // followed by a comma, so only whole entries go:
                                            // removing 12 from "312,12," gives "312,".
                                            String  newBL = bl.replaceAll("(?<![^,])" + Pattern.quote(mInfo.getId()) + ",", "");
                                            SharedPreferences.Editor editor = store.prefs.edit();
                                            editor.putString("Blacklist", newBL);
                                            editor.apply();
                                        }
                                        ToolUtils.showToast(activity, activity.getString(R.string.str_unblock_successfully));
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        Logger.log("", String.valueOf(errorCode));
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        Logger.log("", errorMsg);

                    }

                }));
    }

    /**
     * Shows a focusable 160 by 76 dp popup under view with a Report item and a Block or Unblock
     * item. black is the state from the callbacks: 0 means the user is blacklisted, any other
     * value means not. After a click the popup is dismissed, and the new state reaches the caller
     * only through reportCallBack.
     */
    public static void setpopupwindow(View view, Activity activity, int black, YihaUserInfo mInfo, ReportCallBack reportCallBack) {//设置popupwindow的监听

        View contentview = activity.getLayoutInflater().inflate(R.layout.chat_more_popupwindow, null);//获取到显示的textview的view 为下边的popupwindow显示什么内容
        // The 160 dp width is reused as the x offset of showAsDropDown below: shifting left by it
        // and right by the anchor width lines up the popup's right edge with the anchor's; for a
        // 40 dp anchor the shift is -120 dp, and the popup sits 14 dp lower.
        PopupWindow popupWindow = new PopupWindow(contentview, DensityUtils.dp2px(160), DensityUtils.dp2px(76), true);//建立popupwindow

        final TextView report_tv = contentview.findViewById(R.id.report_tv);//把popupwindow中填充的显示区域进行绑定
        final TextView block_tv = contentview.findViewById(R.id.block_tv);//把popupwindow中填充的显示区域进行绑定

        //点击外部可以使得popupwindow消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

        //显示在当前布局文件中,顶部的位置,要向左偏移，所以此处要加个-
        popupWindow.showAsDropDown(view, -DensityUtils.dp2px(160) + view.getWidth(), DensityUtils.dp2px(14));
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        if (black == 0) { //解除黑名单的
            block_tv.setText("Unblock");
        } else { //未拉黑的
            block_tv.setText("Block");
        }
        report_tv.setOnClickListener(new View.OnClickListener() {  //举报条目
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The target user goes to ReportActivity as a Serializable extra under "UserInfo";
                // unlike the block item, this runs even when mInfo is null.
                bundle.putSerializable("UserInfo", mInfo);
                activity.startActivity(new Intent(activity, ReportActivity.class).putExtras(bundle));
                popupWindow.dismiss();
            }
        });
        block_tv.setOnClickListener((new View.OnClickListener() { //拉黑条目
            @Override
            public void onClick(View view) {
                // With a null user the click does nothing and the popup stays open.
                if (null != mInfo) {
                    if (black == 0) { //在黑名单里的，选择后要变为解除黑名单
                        postBlockUser(2, mInfo, activity, reportCallBack);
                    } else { //不在黑名单里的，选择后要变为拉入黑名单
                        postBlockUser(1, mInfo, activity, reportCallBack);
                    }
                    // The popup closes at once, without waiting for the server or SDK reply.
                    popupWindow.dismiss();
                }
            }
        }));
    }

}
