/*
 * Shows the signed-in user's profile screen. On each start it requests the account detail to learn
 * the VIP status and, when a vsId is stored in preferences, requests that user's info. Both
 * requests are built through RequestHelper and posted through AccountDataManager, and their
 * callbacks change views only on a code-200 response with non-null data. The vipStatus field is
 * written by the account-detail callback and read by the membership click handler. onCreateView
 * must run before onStart, because every view update reads the binding it assigns.
 */
package com.valmelor.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmelor.MMKVConfigKey;
import com.valmelor.UserModel;
import com.valmelor.activity.AboutActivity;
import com.valmelor.activity.EditInfoActivity;
import com.valmelor.activity.FeedBackActivity;
import com.valmelor.activity.RechargeActivity;
import com.valmelor.activity.VipDetailsActivity;
import com.valmelor.activity.VipOpenActivity;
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
import com.valmelor.sefgk.databinding.MineLayoutBinding;
import com.valmelor.util.ImageLoadUtils;

import lib.common.request.support.RequestHelper;
import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;
import app.base.LifecycleFragment;

public class MineFragment extends LifecycleFragment {

    /**
     * Read from preferences in onStart and reused by onHiddenChanged; an empty value means no
     * user-info request is sent.
     */
    private String vsId;
    /**
     * Stays 0 until a successful account-detail response arrives, so until then the membership row
     * opens VipOpenActivity.
     */
    private int vipStatus;
    public  Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Sends the stored userId, or an empty string if none is stored, together with the app ids and
     * product "301"; the response decides both vipStatus and whether the buy-coins row is visible.
     */
    private void getUserAccountDetail() {
        UserAccountDetailBody detailBody = new UserAccountDetailBody();
        detailBody.setPackageAppId("APP_ID_PLACEHOLDER");
        detailBody.setAppId("APP_ID_PLACEHOLDER");
        detailBody.setUserId(PreferenceHelper.getInstance().getString("userId",""));
        detailBody.setAppKey("APP_KEY_PLACEHOLDER");
        detailBody.setProductId("301");
        UserAuthBean authBean = new UserAuthBean();
        // The auth wrapping is the same as in postUserVsId; the business body is attached
        // afterwards through setBusiness.
        ResponseBody request = RequestHelper.buildRequest(RequestHelper.fillAuth("userToken", "", authBean, "APP_ID_PLACEHOLDER"), "userId", "", authBean, authBean);
        request.setBusiness(detailBody);
        AccountDataManager.getInstance().postGetUserAccountDetail(request, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<GetUserAccountDetailBean>>(){


            @Override
            public void onSuccess(BaseResponse<GetUserAccountDetailBean> beanBaseResponse) {
                // Any other code, or a null data object, leaves vipStatus and the views as they
                // were.
                if (beanBaseResponse.getCode() == 200){
                    if (beanBaseResponse.getData()!=null) {
                        vipStatus  = beanBaseResponse.getData().getVipStatus();
                        setVipView(beanBaseResponse.getData());
                    }
                }
            }

            // On failure the previous vipStatus and the buy-coins visibility are kept.
            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }


    /**
     * Assigned in onCreateView and read by every view update and listener setup, so it must exist
     * before onStart runs.
     */
    private MineLayoutBinding binding;

    private void initView() {
        getUserAccountDetail();
    }
    /**
     * Posts the vsId, and on a successful response stores the returned user through UserModel and
     * fills the header views.
     */
    private void postUserVsId(String vsIdStr) {
        UserDetailsResponse body = new UserDetailsResponse();
        body.setVsId(vsIdStr);
        UserAuthBean authBean = new UserAuthBean();
        ResponseBody request = RequestHelper.buildRequest(RequestHelper.fillAuth("userToken", "", authBean, "APP_ID_PLACEHOLDER"), "userId", "", authBean, authBean);
        request.setBusiness(body);
        AccountDataManager.getInstance().postUserVsId(request, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<YihaUserInfo>>() {
            @Override
            public void onFault(String errorMsg) {
                Logger.log("",errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<YihaUserInfo> yihaUserInfoBaseResponse) {
                if (yihaUserInfoBaseResponse.getCode() == 200){
                    if (yihaUserInfoBaseResponse.getData()!=null) {
                        UserModel.insertUser(yihaUserInfoBaseResponse.getData());
                        setUserInfo(yihaUserInfoBaseResponse.getData());
                    }
                }
            }
        }));
    }
    /**
     * Stores the user, then loads the avatar as a circle image and sets the nickname and id text;
     * an id of 42, for example, shows as "ID：42".
     */
    private void setUserInfo(YihaUserInfo user) {
        UserModel.insertUser(user);
        ImageLoadUtils.loadCirceImage(binding.headImg, user.getHeadImg());
        binding.nameTv.setText(user.getNickname());
        binding.idTv.setText("ID："+user.getId());
    }

    /**
     * Status 0 hides the buy-coins row and view, and any other value shows them. The membership
     * click only checks for 1, so status 2 shows the coins row yet still opens VipOpenActivity.
     */
    private void setVipView(GetUserAccountDetailBean bean) {
        if (bean.getVipStatus() == 0){
            binding.buyCoinsLayout.setVisibility(View.GONE);
            binding.buyCoinsView.setVisibility(View.GONE);
        }else {
            binding.buyCoinsLayout.setVisibility(View.VISIBLE);
            binding.buyCoinsView.setVisibility(View.VISIBLE);
        }
    }

    private void viewClick() {
        binding.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device id is read before the clear, because clear() erases it along with
                // everything else.
                String deviceId = String.valueOf(PreferenceHelper.getInstance().getString(MMKVConfigKey.device_id, ""));
                SharedPreferences.Editor clearEdit = PreferenceHelper.getInstance().prefs.edit();
                // Clears all preferences and then writes back only the env config value 1.
                clearEdit.clear();
                clearEdit.apply();
                SharedPreferences.Editor edit = PreferenceHelper.getInstance().prefs.edit();
                edit.putInt("appinfo_env_config", 1);
                edit.apply();

                // keep the device id prefix and give it a fresh timestamp suffix
                if (deviceId.contains("_")) {
                    // Only the part before the first underscore survives: "abc_123_456" becomes
                    // "abc_" plus the current millis. An id with no underscore, such as "abc",
                    // gets the same suffix added, and an empty id becomes "_" plus the millis.
                    String[] split = deviceId.split("_");
                    PreferenceHelper.getInstance().putString(MMKVConfigKey.device_id, split[0] + "_" + System.currentTimeMillis());
                } else {
                    PreferenceHelper.getInstance().putString(MMKVConfigKey.device_id, deviceId + "_" + System.currentTimeMillis());
                }
                // Writes an empty token explicitly after the clear, and then the hosting activity
                // is finished.
                SharedPreferences.Editor edit2 = PreferenceHelper.getInstance().prefs.edit();
                edit2.putString("userToken", "");
                edit2.apply();
                getActivity().finish();
            }
        });
        binding.editInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EditInfoActivity.class));
            }
        });
        binding.membershipCenterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a status of exactly 1 opens the details screen; every other value opens the
                // purchase screen.
                if (vipStatus == 1) {
                    startActivity(new Intent(getActivity(), VipDetailsActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), VipOpenActivity.class));
                }
            }
        });
        binding.buyCoinsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RechargeActivity.class));

            }
        });
        binding.feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
            }
        });
        binding.aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container and returned as the fragment's root.
        binding = MineLayoutBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false){
            if (!TextUtils.isEmpty(vsId)){
                postUserVsId(vsId);
            }
        }
    }

    /**
     * Starts the account request, registers all click listeners, and then loads the vsId and
     * requests user info when one is present.
     */
    @Override
    public void onStart() {
        super.onStart();
        initView();
        viewClick();
        vsId  = PreferenceHelper.getInstance().getString("vsId","");
        if (!TextUtils.isEmpty(vsId)){
            postUserVsId(vsId);
        }
        // The reset button is hidden on every start, so its listener is registered but the button
        // cannot be tapped.
        binding.reset.setVisibility(View.GONE);
    }
}
