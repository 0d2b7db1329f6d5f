package com.valmelor.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valmelor.data.bean.YihaUserInfo;

/**
 * Opens the screens that several places start with the same extras. The screens are named by
 * class name, so the helpers (and HomeHelper's gate) don't depend on the screens' classes.
 */
public class ActivityHelper {
    private static final String CALL_WAIT = "com.valmelor.activity.CallWaitActivity";
    private static final String HOME_PAGE = "com.valmelor.activity.HomePageActivity";
    private static final String VIP_OPEN = "com.valmelor.activity.VipOpenActivity";

    /**
     * The outgoing call screen for this user; "from" marks the call as the user's own, not a
     * match's or a socket invite's.
     */
    public static void startCallWaitAct(Activity activity, YihaUserInfo user) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserInfo", user);
        activity.startActivity(new Intent().setClassName(activity, CALL_WAIT).putExtras(bundle)
                .putExtra("from", "CallFromSelf"));
    }

    /**
     * The profile page of a host, opened from a list rather than from a match.
     */
    public static void startPersonActivity(Activity activity, String vsId, String userId, String appId) {
        if (activity == null) return;
        activity.startActivity(new Intent().setClassName(activity, HOME_PAGE)
                .putExtra("vsId", vsId)
                .putExtra("targetUserId", userId)
                .putExtra("targetAppId", appId)
                .putExtra("isVip", HomeHelper.isVip()));
    }

    public static void startVipAct(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, VIP_OPEN));
    }
}
