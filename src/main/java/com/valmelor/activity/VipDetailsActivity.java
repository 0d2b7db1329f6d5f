/*
 * Shows the signed-in user's membership screen and fills it from two network requests. onCreate
 * styles the status bar, inflates the binding and then starts both requests, which run
 * independently: one returns the profile shown as name and avatar, the other returns the
 * membership expiry date. Each request wraps an auth part (token and user id read from
 * preferences) and a business part in a ResponseBody. A response changes the views only when its
 * code is 200 and its data is non-null. The toolbar back action closes the screen, and two buttons
 * open VipOpenActivity.
 */
package com.valmelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.GetUserAccountDetailBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAccountDetailBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.UserDetailsResponse;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.VipDetailsLayoutBinding;
import com.valmelor.util.StatusBar;
import com.valmelor.widget.ToolbarView;

import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;

public class VipDetailsActivity extends BaseActivity {

    /**
     * Set in onCreate before any request starts, because both response callbacks and every click
     * listener write into its views.
     */
    private VipDetailsLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(false);
        // The binding must exist before initView and viewClick run, since both use its views.
        binding = VipDetailsLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        viewClick();
    }

    private void initView() {
        // The two requests are not ordered, so the profile and the expiry date may fill in either
        // order.
        postUserVsId();
        getUserAccountDetail();
    }

    private void postUserVsId() {
        UserDetailsResponse response = new UserDetailsResponse();
        response.setVsId(PreferenceHelper.getPrefs().getString("vsId", ""));
        UserAuthBean userAuthBean = new UserAuthBean();
        userAuthBean.setUserToken(PreferenceHelper.getPrefs().getString("userToken", ""));
        userAuthBean.setAppId("YOUR_APP_ID");
        userAuthBean.setUserId(PreferenceHelper.getPrefs().getString("userId", ""));
        ResponseBody<UserDetailsResponse> body = new ResponseBody<>();
        body.setAuth(userAuthBean);
        body.setBusiness(response);
        // The profile request carries the stored vsId as its business part, next to the same auth
        // part that getUserAccountDetail builds.
        AccountDataManager.getInstance().postUserVsId(body, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<YihaUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<YihaUserInfo> response) {
                // Any code other than 200, or a null payload, leaves the screen unchanged.
                if (response.getCode() == 200) {
                    if (response.getData() != null) {
                        // Hands the user to UserModel before showing it, so views and store get
                        // the same object.
                        UserModel.insertUser(response.getData());
                        setUserInfo(response.getData());
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Failures are only logged, so the name and avatar keep the layout defaults.
                Logger.d("", errorMsg);
            }
        }));
    }

    private void setUserInfo(YihaUserInfo yihaUserInfo) {
        // An empty nickname keeps the layout's default text, but the avatar is always loaded.
        if (!TextUtils.isEmpty(yihaUserInfo.getNickname())) {
            binding.nameTv.setText(yihaUserInfo.getNickname());
        }
        // Glide is given the application context, so this load is not bound to the activity's
        // lifecycle; circleCrop draws the avatar as a circle.
        Glide.with(MYApplication.getAppContext()).load(yihaUserInfo.getHeadImg()).apply(new RequestOptions().circleCrop()).into(binding.headImg);
    }

    private void getUserAccountDetail() {
        UserAccountDetailBody userAccountDetailBody = new UserAccountDetailBody();
        userAccountDetailBody.setPackageAppId("YOUR_APP_ID");
        userAccountDetailBody.setAppId("YOUR_APP_ID");
        // The user id is read from preferences again here instead of being shared with
        // postUserVsId.
        userAccountDetailBody.setUserId(PreferenceHelper.getPrefs().getString("userId", ""));
        userAccountDetailBody.setAppKey("YOUR_APP_KEY");
        userAccountDetailBody.setProductId("301");
        UserAuthBean userAuthBean = new UserAuthBean();
        userAuthBean.setUserToken(PreferenceHelper.getPrefs().getString("userToken", ""));
        userAuthBean.setAppId("YOUR_APP_ID");
        userAuthBean.setUserId(PreferenceHelper.getPrefs().getString("userId", ""));
        ResponseBody<UserAccountDetailBody> responseBody = new ResponseBody<>();
        responseBody.setAuth(userAuthBean);
        responseBody.setBusiness(userAccountDetailBody);
        AccountDataManager.getInstance().postGetUserAccountDetail(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<GetUserAccountDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<GetUserAccountDetailBean> response) {
                // Same rule as the profile call: only code 200 with non-null data updates the
                // view.
                if (response.getCode() == 200) {
                    if (response.getData() != null) {
                        setVipView(response.getData());
                    }
                }
            }

            // Errors are dropped, so the date text keeps its layout default.
            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    private void setVipView(GetUserAccountDetailBean body) {
        // An empty or null expiry leaves the date text unchanged. A value of the form "day time"
        // shows only "day", and a value with no space is shown whole.
        if (!TextUtils.isEmpty(body.getVipExpire())) {
            // 只显示日期部分（空格之前）
            int spaceIndex = body.getVipExpire().indexOf(" ");
            String date = spaceIndex >= 0 ? body.getVipExpire().substring(0, spaceIndex) : body.getVipExpire();
            binding.timeTv.setText("Due Date: " + date);
        }
    }

    private void viewClick() {
        // Only back does something. The right and title actions are left empty.
        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight() {

            }

            @Override
            public void onClickTitle() {

            }
        });
        // The renew and next buttons both start a new VipOpenActivity on each tap.
        binding.renewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipDetailsActivity.this, VipOpenActivity.class));
            }
        });
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipDetailsActivity.this, VipOpenActivity.class));
            }
        });
    }

}
