/*
 * Fills the avatar, name and country views in the activity's top-left area, leaving a view
 * unchanged when its value is empty. It then stores the user's id, name and avatar through
 * IMHelper, even when those values are empty.
 */
package com.valmelor.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmelor.im.IMHelper;
import com.valmelor.sefgk.R;
import com.valmelor.util.ImageLoadUtils;

public class LiveTopLeftHelper {

    /**
     * 设置头像、姓名、国家
     */
    public static void setUI(Activity activity, String header, String nickName, String country, String userId) {
        ImageView imageView = activity.findViewById(R.id.video_header);
        TextView name = activity.findViewById(R.id.video_name);
        TextView cname = activity.findViewById(R.id.video_country);
        if (!TextUtils.isEmpty(header)) {
            ImageLoadUtils.loadCirceImage(imageView, header);
        }
        if (!TextUtils.isEmpty(nickName)) {
            name.setText(nickName);
        }
        if (!TextUtils.isEmpty(country)) {
            cname.setText(country);
        }

        IMHelper.saveUserInfo(userId, nickName, header);

    }
}
