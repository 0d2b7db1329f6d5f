/*
 * Lets the user bind a phone number to the account. On create it loads the current user through
 * postUserVsId and shows either the bound number or the entry form. The OTP view requests an SMS
 * code through postSendMessage and starts a 60 s countdown on success. The next view sends the
 * phone, the code and a signature over the appId through postBindingPhone, and closes the screen
 * on code 200. Each request takes userToken and userId from stored preferences, defaulting to
 * empty strings.
 */
package com.valmelor.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.UserModel;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.BindingPhoneBody;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.SendMessageResponse;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.UserDetailsResponse;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.PhoneBindingLayoutBinding;
import com.valmelor.util.SendSmsTimerUtils;
import com.valmelor.util.StatusBar;
import com.valmelor.util.ToolUtils;
import com.valmelor.widget.ToolbarView;

import app.collect.CollectionUtils;
import lib.logger.core.Logger;
import app.sign.SignParamFilter;
import app.storage.prefs.PreferenceHelper;
import app.sign.SignUtils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PhoneBindingActivity extends BaseActivity {
    private PhoneBindingLayoutBinding binding;
    /**
     * Created in initView for the OTP view with a 60000 ms total and a 1000 ms tick; started only
     * after an SMS request returns 200.
     */
    private SendSmsTimerUtils mCountDownTimerUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar mStatusBar = new StatusBar(this);
        mStatusBar.setStatusBarColor(R.color.transparent);
        mStatusBar.setTextColor(true);
        binding = PhoneBindingLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        viewClick();
    }

    private void initView() {
        // Gives the OTP view its two colours before the timer is attached to it.
        binding.getOtp.setColor(Color.parseColor("#E7C01C"), Color.parseColor("#DE2598"));
        mCountDownTimerUtils = new SendSmsTimerUtils(binding.getOtp, 60000, 1000);
        // Loads the user at once, so the layout can switch between the form and the bound number.
        postUserVsId();
    }

    private void viewClick() {
        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickTitle() {

            }

            @Override
            public void onClickRight() {

            }
        });

        binding.getOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A phone must be typed before a code is requested; the text is sent as typed,
                // without trimming or format checks.
                if (!TextUtils.isEmpty(binding.phoneEt.getText().toString())) {
                    postSendMessage();
                } else {
                    ToolUtils.showToast(PhoneBindingActivity.this, "Enter your phone number!");
                }
            }
        });

        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Phone is checked before code, so with both fields empty only the phone prompt
                // appears.
                if (!TextUtils.isEmpty(binding.phoneEt.getText().toString())) {
                    if (!TextUtils.isEmpty(binding.codeEt.getText().toString())) {
                        postBindingPhone();
                    } else {
                        ToolUtils.showToast(PhoneBindingActivity.this, "Enter your OTP!");
                    }
                } else {
                    ToolUtils.showToast(PhoneBindingActivity.this, "Enter your phone number!");
                }
            }
        });
    }


    private void postSendMessage() {
        SendMessageResponse mSendMessageResponse = new SendMessageResponse();
        mSendMessageResponse.setPackageAppId("YOUR_APP_ID");
        mSendMessageResponse.setProductId("301");
        mSendMessageResponse.setAppId("YOUR_APP_ID");
        mSendMessageResponse.setAppKey("YOUR_APP_KEY");
        mSendMessageResponse.setZone("86");
        mSendMessageResponse.setPhone(binding.phoneEt.getText().toString());

        UserAuthBean userAuthBean = new UserAuthBean();
        userAuthBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        userAuthBean.setAppId("YOUR_APP_ID");
        userAuthBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));

        ResponseBody<SendMessageResponse> mResponseBody = new ResponseBody<SendMessageResponse>();
        mResponseBody.setUserAuth(userAuthBean);
        mResponseBody.setBusiness(mSendMessageResponse);

        // On fault the error is only logged and the countdown does not start; a non-200 code is
        // ignored without feedback.
        AccountDataManager.getInstance().postSendMessage(mResponseBody, new OnSuccessAndFaultSub<BaseResponse<String>>(new OnSuccessAndFaultListener<BaseResponse<String>>() {
            @Override
            public void onFault(String mFault) {
                Logger.log("", mFault);
            }


            @Override
            public void onSuccess(BaseResponse<String> mData) {
                if (mData.getCode() == 200) {
                    ToolUtils.showToast(PhoneBindingActivity.this, "Verification code sent successfully");
                    mCountDownTimerUtils.start();

                }
            }


        }));
    }

    private void postBindingPhone() {
        BindingPhoneBody body = new BindingPhoneBody();
        body.setProductId("301");
        body.setAppId("YOUR_APP_ID");
        // The signature covers only the appId; phone, code and user id are not part of it.
        body.setSign(sign("YOUR_APP_ID"));
        body.setZone("86");
        body.setPhone(binding.phoneEt.getText().toString());
        body.setCode(binding.codeEt.getText().toString());
        body.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        body.setChannel(1);

        UserAuthBean userAuthBean = new UserAuthBean();
        userAuthBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        userAuthBean.setAppId("YOUR_APP_ID");
        userAuthBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));

        ResponseBody<BindingPhoneBody> mResponseBody = new ResponseBody<BindingPhoneBody>();
        mResponseBody.setUserAuth(userAuthBean);
        mResponseBody.setBusiness(body);

        AccountDataManager.getInstance().postBindingPhone(mResponseBody, new OnSuccessAndFaultSub<BaseResponse<Object>>(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onFault(String mFault) {
                Logger.log("", mFault);
                // Unlike the SMS request, a binding fault is also shown to the user as a toast.
                ToolUtils.showToast(PhoneBindingActivity.this, mFault);
            }


            @Override
            public void onSuccess(BaseResponse<Object> mData) {
                // On 200 the screen closes; any other code gives no feedback.
                if (mData.getCode() == 200) {
                    ToolUtils.showToast(PhoneBindingActivity.this, "Binding successful!");
                    finish();
                }
            }


        }));
    }


    /**
     * Zero, used as the capacity offset, the toArray length and the second argument to
     * SignUtils.encode.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // Joins the sorted key/value pairs, appends the sign key and encodes the result
    public String sign(String appId) {
        // Capacity 1 (0 + 1) fits the single appId entry.
        final Map<String, String> map = CollectionUtils.newHashMap(DEFAULT_VALUE + 0x1);
        map.put("appId", appId);
        String signKey = "YOUR_SIGN_KEY";
        // keys is null below API 24. The next line only reads it at API 24 and above.
        List<String> keys = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Arrays.stream(map.keySet().toArray(new String[DEFAULT_VALUE])).sorted(Comparator.naturalOrder()).collect(Collectors.toList()) : null;
        // Each kept key is joined with its value, trimmed, then the sign key is appended. For
        // appId "A1" the encoded input is "appIdA1" followed by the sign key. Below API 24 an
        // empty string is encoded.
        String sign = SignUtils.encode((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? keys.stream().filter(SignParamFilter.INSTANCE).map(s -> s + map.get(s)).collect(Collectors.joining()).trim().concat(signKey) : "", DEFAULT_VALUE);
        return sign;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls onFinish directly on destroy; the timer exists because initView created it during
        // onCreate.
        mCountDownTimerUtils.onFinish();
    }


    private void postUserVsId() {
        UserDetailsResponse mUserDetailsResponse = new UserDetailsResponse();
        // The stored vsId, empty if missing, selects the user whose details are loaded.
        mUserDetailsResponse.setVsId(PreferenceHelper.getInstance().getString("vsId", ""));

        UserAuthBean userAuthBean = new UserAuthBean();
        userAuthBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        userAuthBean.setAppId("YOUR_APP_ID");
        userAuthBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));

        ResponseBody<UserDetailsResponse> mResponseBody = new ResponseBody<UserDetailsResponse>();
        mResponseBody.setUserAuth(userAuthBean);
        mResponseBody.setBusiness(mUserDetailsResponse);

        AccountDataManager.getInstance().postUserVsId(mResponseBody, new OnSuccessAndFaultSub<BaseResponse<YihaUserInfo>>(new OnSuccessAndFaultListener<BaseResponse<YihaUserInfo>>() {
            @Override
            public void onFault(String mFault) {
                Logger.log("", mFault);
            }


            @Override
            public void onSuccess(BaseResponse<YihaUserInfo> mData) {
                if (mData.getCode() == 200) {
                    if (mData.getData() != null) {
                        // The fetched user is stored locally before the layout is chosen.
                        UserModel.insertUser(mData.getData());

                        // A non-empty mobile means the phone is already bound, so the form and
                        // next button hide and the number shows. Null data or a non-200 code
                        // leaves the layout as inflated.
                        if (!TextUtils.isEmpty(mData.getData().getMobile())) {
                            binding.next.setVisibility(View.GONE);
                            binding.editLin.setVisibility(View.GONE);
                            binding.successLin.setVisibility(View.VISIBLE);
                            binding.successTv.setText(mData.getData().getMobile());
                        } else {
                            binding.next.setVisibility(View.VISIBLE);
                            binding.editLin.setVisibility(View.VISIBLE);
                            binding.successLin.setVisibility(View.GONE);
                        }
                    }

                }
            }


        }));
    }
}
