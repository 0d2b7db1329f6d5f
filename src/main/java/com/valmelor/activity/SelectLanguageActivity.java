/*
 * Lets a user pick one of four language codes and submit it as a user update. Each row's click
 * checks its own radio button, clears the other three and stores its code in mLanguage. The start
 * button then calls postUpdateUser, guarded by mPosting so that only one request is pending at a
 * time. A 200 reply sets the "isFirstRun" preference to true, opens HomeActivity in a new task and
 * finishes; a fault or any other code clears mPosting so the user can try again.
 */
package com.valmelor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.MYApplication;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UpdateUserResponse;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.SelectLanguageLayoutBinding;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.StatusBar;

import app.base.AppConstants;
import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;

public class SelectLanguageActivity extends BaseActivity {
    private SelectLanguageLayoutBinding binding;
    /**
     * This value is sent if the user never taps a row; it equals the code set by languageLin1.
     */
    private String mLanguage = "hi";
    /**
     * True from a start tap until the request faults or returns a non-200 code; it stays true on
     * success because the screen finishes.
     */
    private boolean mPosting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        //设置状态栏背景色
        statusBar.setStatusBarColor(R.color.transparent);
        //设置字体颜色是否是深色
        statusBar.setTextColor(true);
        binding = SelectLanguageLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        viewClick();
    }

    private void initView() {
        // Passes two parsed colors to topTv's own setColor.
        binding.topTv.setColor(Color.parseColor("#DE7325"), Color.parseColor("#691AEC"));
    }

    private void postUpdateUser() {
        // The update body carries app, device and user identity plus the chosen lang. The envelope
        // around it is signed from the stored token and carries the time in milliseconds and a
        // nonce from createRandom with length argument 8.
        UpdateUserResponse response = new UpdateUserResponse();
        response.setPackageAppId("YOUR_APP_ID");
        response.setAppKey("YOUR_APP_KEY");
        response.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        response.setAppId("YOUR_APP_ID");
        response.setUserId(PreferenceHelper.getPrefs().getString("userId", ""));
        response.setLang(mLanguage);
        UserAuthBean entry = new UserAuthBean();
        ResponseBody body = new ResponseBody();
        body.setSign(entry.postSgin(PreferenceHelper.getPrefs().getString("userToken", ""), "YOUR_APP_ID"));
        body.setBusiness(response);
        body.setTimestamp(String.valueOf(System.currentTimeMillis()));
        body.setNonce(entry.createRandom(false, 8));
        body.setPropertyMap(entry.createPropertyMap(PreferenceHelper.getPrefs().getString("userId", ""), AppConstants.CPVERSION, DeviceIdUtil.getDeviceId(MYApplication.getAppContext())));


        AccountDataManager.getInstance().postUpdateUser(body, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onFault(String errorCode) {
                // Clearing the flag here is what lets the start button send again after a fault.
                mPosting = false;
                Logger.error("", errorCode);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response.getCode() == 200) {
                    // The preference is written and the home screen opened only after a 200 reply.
                    SharedPreferences.Editor editor = PreferenceHelper.getPrefs().prefs.edit();
                    editor.putBoolean("isFirstRun", true);
                    editor.apply();
                    // HomeActivity is started in a new task and this screen then finishes, so it
                    // does not stay behind the home screen.
                    startActivity(new Intent(SelectLanguageActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                   finish();
                } else {
                    mPosting = false;
                }
            }

        }));

    }

    private void viewClick() {
        binding.languageLin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four buttons are not in a RadioGroup, so only one stays checked because each
                // row checks its own button and clears the other three.
                binding.languageRb1.setChecked(true);
                binding.languageRb2.setChecked(false);
                binding.languageRb3.setChecked(false);
                binding.languageRb4.setChecked(false);
                mLanguage = "hi";
            }
        });
        binding.languageLin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.languageRb1.setChecked(false);
                binding.languageRb2.setChecked(true);
                binding.languageRb3.setChecked(false);
                binding.languageRb4.setChecked(false);
                mLanguage = "ta";
            }
        });

        binding.languageLin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.languageRb1.setChecked(false);
                binding.languageRb2.setChecked(false);
                binding.languageRb3.setChecked(true);
                binding.languageRb4.setChecked(false);
                mLanguage = "ma";
            }
        });

        binding.languageLin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.languageRb1.setChecked(false);
                binding.languageRb2.setChecked(false);
                binding.languageRb3.setChecked(false);
                binding.languageRb4.setChecked(true);
                mLanguage = "te";
            }
        });
        binding.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap sends one update request unless one is already pending.
                if (mPosting) {
                    return;
                }
                mPosting = true;
                postUpdateUser();
            }
        });

    }


}
