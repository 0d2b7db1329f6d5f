package com.valmelor.util;

import android.app.Activity;

import com.valmelor.DataHandler;
import com.valmelor.MMKVConfigKey;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.GetUserAccountDetailBean;
import com.valmelor.data.bean.QueryMatchCardNumBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAccountDetailBody;
import com.valmelor.data.bean.UserDetailsResponse;
import com.valmelor.data.bean.YihaUserInfo;

import app.activity.event.EventMessage;
import app.storage.prefs.PreferenceHelper;
import lib.logger.core.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * The account's VIP state, gold balance and free call cards, as the server last reported them.
 * VIP and gold are kept in the preferences, so they hold from one start to the next until the
 * next refresh replaces them; the free call cards are held in DataHandler.
 */
public class HomeHelper {
    private static final String VIP_STATUS = "vipStatus";
    /**
     * The highest per-minute price a free call card covers, from the last card query.
     */
    private static int freecardlinkPrice;

    public static boolean isVip() {
        return PreferenceHelper.getInstance().prefs.getInt(VIP_STATUS, 0) == 1;
    }

    public static void setVip(int vipStatus) {
        PreferenceHelper.getInstance().prefs.edit().putInt(VIP_STATUS, vipStatus).apply();
        EventBus.getDefault().post(new EventMessage<>(EventConstants.RefreshVipORBean));
    }

    public static int getUserGold() {
        return PreferenceHelper.getInstance().prefs.getInt(MMKVConfigKey.userGold, 0);
    }

    public static void insertGold(int gold) {
        PreferenceHelper.getInstance().prefs.edit().putInt(MMKVConfigKey.userGold, gold).apply();
    }

    /**
     * Fetches the account detail, stores its VIP state and gold, posts RefreshVipORBean, then tells
     * the listener (which may be null). A failed request changes nothing and tells no one.
     */
    public static void refreshVip(FinishListener listener) {
        UserAccountDetailBody detailBody = new UserAccountDetailBody();
        detailBody.setPackageAppId("YOUR_APP_ID");
        detailBody.setAppId("YOUR_APP_ID");
        detailBody.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        detailBody.setAppKey("YOUR_APP_KEY");
        detailBody.setProductId("301");
        ResponseBody request = new ResponseBody();
        request.setBusiness(detailBody);
        AccountDataManager.getInstance().postGetUserAccountDetail(request, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<GetUserAccountDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserAccountDetailBean> response) {
                if (response.getCode() != 200 || response.getData() == null) return;
                insertGold((int) response.getData().getUserGold());
                setVip(response.getData().getVipStatus());
                if (listener != null) {
                    listener.doneFinish();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.e("HomeHelper", errorMsg);
            }
        }));
    }

    /**
     * Fetches the free call cards into DataHandler.linkCardNum, then runs next. A failed request
     * leaves the last count and does not run next.
     */
    public static void getCardNum(Runnable next) {
        ResponseBody request = new ResponseBody();
        request.setBusiness(new UserAccountDetailBody());
        AccountDataManager.getInstance().postQueryMatchCardNum(request, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<QueryMatchCardNumBean>>() {
            @Override
            public void onSuccess(BaseResponse<QueryMatchCardNumBean> response) {
                if (response.getCode() != 200 || response.getData() == null) return;
                DataHandler.linkCardNum = response.getData().getLinkCardNum();
                freecardlinkPrice = response.getData().getLinkCardPrice();
                if (next != null) {
                    next.run();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.e("HomeHelper", errorMsg);
            }
        }));
    }

    public static int getFreecardlinkPrice() {
        return freecardlinkPrice;
    }

    /**
     * True when a call at this per-minute price would be paid with a free call card: one is left
     * and the price is within what a card covers.
     */
    public static boolean showFreeState(int price) {
        return DataHandler.linkCardNum > 0 && price <= freecardlinkPrice;
    }

    /**
     * Loads the host's profile by vsId, then opens the outgoing call screen for it; the call
     * screen makes its own coin and VIP checks.
     */
    public static void startLiveActivity(Activity activity, String vsId) {
        UserDetailsResponse body = new UserDetailsResponse();
        body.setVsId(vsId);
        ResponseBody request = new ResponseBody();
        request.setBusiness(body);
        AccountDataManager.getInstance().postUserVsId(request, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<YihaUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<YihaUserInfo> response) {
                if (response.getCode() != 200 || response.getData() == null) return;
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                ActivityHelper.startCallWaitAct(activity, response.getData());
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.e("HomeHelper", errorMsg);
            }
        }));
    }
}
