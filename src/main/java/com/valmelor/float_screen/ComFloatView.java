/*
 * Fills the float-screen banner from a notice. The texts and the gift image are shown or hidden
 * according to which fields are set, and a go button can open a matching game in a web view. Type
 * 1 switches on the avatar row and type 3 switches on the goods row. loadData runs from the
 * constructor after the base class has attached the banner and started its fade and countdown, so
 * the view is already on screen while it is bound.
 */
package com.valmelor.float_screen;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.activity.ActivityStack;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;
import app.storage.prefs.PreferenceHelper;
import com.valmelor.JsonUtil;
import com.valmelor.activity.WebViewActivity;
import com.valmelor.helper.AppConfigHelper;
import com.valmelor.sefgk.R;
import com.valmelor.util.ImageLoadUtils;
import com.valmelor.util.SVGUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ComFloatView extends FloatBaseView {

    public ComFloatView(Activity activity, final ComFloatBean comFloatBean) {
        super(activity);

        loadData(comFloatBean);
    }

    /**
     * Each optional block hides itself when its field is empty, so a notice with only a title
     * shows just the title beside the avatar and the background animation.
     */
    public void loadData(final ComFloatBean comFloatBean) {
        ImageView giftImg = contentView.findViewById(R.id.float_screen_gift_img);
        TextView giftNum = contentView.findViewById(R.id.float_screen_gift_num);
        OvalImageView avatar = contentView.findViewById(R.id.float_screen_avatar);
        TextView sendName = contentView.findViewById(R.id.float_screen_send_name);
        TextView getName = contentView.findViewById(R.id.float_screen_get_name);
        final ImageView mimg_go = contentView.findViewById(R.id.float_screen_go);
        SVGAImageView svga = contentView.findViewById(R.id.float_screen_svga);
        LinearLayout ll_des = contentView.findViewById(R.id.ll_gift_descripition);
        // Hidden by default; only the type 3 branch shows it.
        ll_des.setVisibility(View.GONE);
        // The instanceof test is false for null, so a missing key and an empty value both take the
        // fallback.
        String url = AppConfigHelper.getVaueByKey("float_screen_url");

        // Fall back to the default background animation when no URL is configured
        SVGUtils.loadUrl((url instanceof String) && !TextUtils.isEmpty(url) ? url : "http://cdn.example/assets/n20201014/float_screen_bg.svga", svga);
        // The avatar load is called for every notice, whatever the other fields hold.
        ImageLoadUtils.loadCirceImage(avatar, comFloatBean.triggerAvatar);


        if (!TextUtils.isEmpty(comFloatBean.title)) {
            sendName.setVisibility(View.VISIBLE);
            sendName.setText(comFloatBean.title);
        } else {
            sendName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(comFloatBean.desc)) {
            getName.setVisibility(View.VISIBLE);
            getName.setText(comFloatBean.desc);
        } else {
            getName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(comFloatBean.imageUrl)) {
            giftImg.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImg(giftImg, comFloatBean.imageUrl);
            // The count is hidden at zero or below but its text is still set; for example, showNum
            // 3 gives "x3" and a visible count.
            giftNum.setVisibility(comFloatBean.showNum > 0 ? View.VISIBLE : View.GONE);
            giftNum.setText("x" + comFloatBean.showNum);
        } else {
            giftImg.setVisibility(View.GONE);
            giftNum.setVisibility(View.GONE);
        }
        if (checkGo(comFloatBean)) {
            mimg_go.setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.float_screen_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityStack activityStack = ActivityStack.instance;
                    // When a notice has gameType 0, its button's click does nothing.
                    if (comFloatBean.gameType != 0) {
                        // Open the configured game whose sub category matches the float's game type
                        List<GameInfoListBean> json2List = JsonUtil.json2List(AppConfigHelper.getVaueByKey("url_game_list"), GameInfoListBean.class);
                        for (int i = 0; i < json2List.size(); i++) {
                            GameInfoListBean gameInfoListBean = json2List.get(i);
                            if (comFloatBean.gameType == gameInfoListBean.getSubCategory()) {
                                // The URL carries the stored userId and userToken as query
                                // parameters, each an empty string if it is absent.
                                String gameurl = gameInfoListBean.getGameUrl() + "?appId=YOUR_APP_ID&userId=" + PreferenceHelper.getInstance().getString("userId", "") + "&token=" + PreferenceHelper.getInstance().getString("userToken", "");

                                activityStack.getActivity().startActivity(new Intent(activityStack.getActivity(), WebViewActivity.class).putExtra("webview_url", gameurl));
                                // Stops at the first matching entry; with no match, nothing opens.
                                break;
                            }
                        }

                    }
                }
            });
        } else {
            mimg_go.setVisibility(View.GONE);
        }
        // Type 1 removes the avatar stroke, swaps the background and shows the row of up to four
        // participant avatars.
        if (comFloatBean.type == 1) {
            avatar.setStrokeWidth(0);
            contentView.findViewById(R.id.ll_common).setBackgroundResource(R.drawable.shape_24r_ffb240_ff9357);
            contentView.findViewById(R.id.parent_game).setVisibility(View.VISIBLE);
            List<ImageView> imgs = new ArrayList<>();
            ImageView iv_0 = contentView.findViewById(R.id.iv_0);
            ImageView iv_1 = contentView.findViewById(R.id.iv_1);
            ImageView iv_2 = contentView.findViewById(R.id.iv_2);
            ImageView iv_3 = contentView.findViewById(R.id.iv_3);
            imgs.add(iv_0);
            imgs.add(iv_1);
            imgs.add(iv_2);
            imgs.add(iv_3);
            // extra is a JSON array of participant entries, and each of the first four fills one
            // avatar slot in order; for example, two entries show iv_0 and iv_1 and leave the
            // other two as the layout had them.
            if (!TextUtils.isEmpty(comFloatBean.extra)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ComFloatBeanExtraBean>>() {
                }.getType();
                // Gson builds the list through the TypeToken because the list's element type is
                // erased at run time.
                List<ComFloatBeanExtraBean> appExtra = gson.fromJson(comFloatBean.extra, type);
                if (appExtra != null && appExtra.size() > 0) {
                    for (int i = 0; i < 4; i++) {
                        if (i < appExtra.size()) {
                            imgs.get(i).setVisibility(View.VISIBLE);
                            ImageLoadUtils.loadImg(imgs.get(i), appExtra.get(i).getHeadImg());
                        }
                    }
                }
            }
        } else if (comFloatBean.type == 3) {
            // Type 3 shows the goods row (image, reward and an "x" count) in place of the
            // description text, but only when extraInfo has a goods URL.
            if (comFloatBean.extraInfo != null && !TextUtils.isEmpty(comFloatBean.extraInfo.goodsUrl)) {
                ll_des.setVisibility(View.VISIBLE);
                getName.setVisibility(View.GONE);
                TextView beanNum = contentView.findViewById(R.id.tv_bean_num);
                ImageView ivGiftUrl = contentView.findViewById(R.id.iv_gift_url);
                TextView iv_gift_num = contentView.findViewById(R.id.iv_gift_num);
                ImageLoadUtils.loadImg(ivGiftUrl, comFloatBean.extraInfo.goodsUrl);
                beanNum.setText(String.valueOf(comFloatBean.extraInfo.reward));
                iv_gift_num.setText("x" + comFloatBean.extraInfo.goodsNum);
            }
            contentView.findViewById(R.id.parent_game).setVisibility(View.GONE);
        } else {
            // Any other type hides the avatar row.
            contentView.findViewById(R.id.parent_game).setVisibility(View.GONE);
        }
    }

    private boolean checkGo(ComFloatBean comFloatBean) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.floating_com_screen_layout;
    }
}
