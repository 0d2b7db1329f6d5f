/*
 * Static helpers that open the photo preview and call-wait screens. Two of them pack their
 * arguments into Intent extras under fixed string keys; the third hands off to ActivityHelper.
 */
package com.valmelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valmelor.activity.CallWaitActivity;
import com.valmelor.activity.PhotoPreviewActivity;
import com.valmelor.data.bean.AngleInfoByUserIdBean;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.util.ActivityHelper;

public class ActivityManager {

    public static void startPhotoPreviewActivity(Activity mContext, int listType,
                                                 int pagerCurrentPosition,
                                                 AngleInfoByUserIdBean angleInfoByUserIdBean,
                                                 String chatId) {
        // Returns without starting anything when there is no caller, or it is finishing or already
        // destroyed.
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable inside a Bundle, so its class must implement
        // Serializable for this call to compile.
        bundle.putSerializable("AngleInfoByUserIdBean", angleInfoByUserIdBean);
        mContext.startActivity(new Intent(mContext, PhotoPreviewActivity.class)
                .putExtra("vsId", chatId)
                .putExtra("listType", listType)
                .putExtra("listPosition", pagerCurrentPosition)
                .putExtras(bundle));
    }


    public static void startCallWaitActivityFromMatch(final Activity context,
                                                      final YihaUserInfo otherTemp) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserInfo", otherTemp);
        Intent mIntent = new Intent(context, CallWaitActivity.class).putExtras(bundle);
        // Tags the launch as coming from a match; this helper does not check the activity's state
        // first.
        mIntent.putExtra("from", "CallFromMatch");
        context.startActivity(mIntent);
    }


    /**
     * Builds no Intent itself and adds no "from" extra; ActivityHelper decides how the screen is
     * opened.
     */
    public static void startCallWaitActivityFromSelf(final Activity context, final YihaUserInfo user) {
        ActivityHelper.startCallWaitAct(context, user);
    }

}
