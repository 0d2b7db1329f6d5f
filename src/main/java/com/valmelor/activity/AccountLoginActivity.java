/*
 * Turns a typed account and password into a signed-in session. The login button checks both fields
 * and hands them to postAccountLogin. That method fills a LoginResponse with accountType 1, the
 * device id and the stored ad id, wraps it in a ResponseBody and sends it through
 * AccountDataManager.login. A reply with code 200 writes the token, user ids and role to the
 * preference store and UserModel, then replaces the task with the next screen. Any other outcome
 * only shows a toast and leaves the form filled for another try.
 */
package com.valmelor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.LoginBean;
import com.valmelor.data.bean.LoginResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.AccountLoginLayoutBinding;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.StatusBar;
import com.valmelor.util.ToolUtils;

import app.prefs.PrefsStore;
import app.storage.prefs.PreferenceHelper;
import lib.logger.core.Logger;

/**
 * Account/password login, opened from LoginActivity's account entry. It signs in through the same
 * thirdAuth call as the quick login, with the account and password instead of the device alone,
 * stores the session the same way and goes on as LoginActivity does. "Return to quick login"
 * closes it, back to LoginActivity.
 */
public class AccountLoginActivity extends BaseActivity {

    /** accountType of an account/password sign-in (the quick login sends 7). */
    public static final int ACCOUNT_TYPE_PASSWORD = 1;

    /**
     * Set once in onCreate; the click handlers read the two input fields through it.
     */
    private AccountLoginLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(true);
        binding = AccountLoginLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.topTv.setColor(Color.parseColor("#DE7325"), Color.parseColor("#691AEC"));
        binding.passwordLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed but the password is sent exactly as typed, so spaces
                // around it count as part of it.
                String account = binding.accountEdit.getText().toString().trim();
                String password = binding.passwordEdit.getText().toString();
                // An account made only of spaces trims to empty and is stopped here, so no request
                // ever goes out with a blank field.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    ToolUtils.showToast(AccountLoginActivity.this, "Please enter account and password");
                    return;
                }
                postAccountLogin(account, password);
            }
        });
        // Closing drops this screen without reading or writing any stored session value.
        binding.returnQuickLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void postAccountLogin(String account, String password) {
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.setAccountType(ACCOUNT_TYPE_PASSWORD);
        loginResponse.setAccountId(account);
        loginResponse.setPassword(password);
        loginResponse.setAccessToken("");
        loginResponse.setDevice(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        // The advertising id is whatever an earlier step saved under googleAdId; if nothing was
        // saved, an empty string is sent in its place.
        loginResponse.aaid = PreferenceHelper.getStore().getString("googleAdId", "");
        ResponseBody<LoginResponse> body = new ResponseBody<>();
        body.setBusiness(loginResponse);
        AccountDataManager.getInstance().login(body, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<LoginBean>>() {
            @Override
            public void onSuccess(BaseResponse<LoginBean> response) {
                // Only code 200 counts as success; any other code ends here, with the typed values
                // still in the form.
                if (response.getCode() != 200) {
                    ToolUtils.showToast(AccountLoginActivity.this, "Login failed");
                    return;
                }
                ToolUtils.showToast(AccountLoginActivity.this, "Login Success");
                LoginBean data = response.getData();
                PrefsStore store = PreferenceHelper.getStore();
                // userToken and userId are the keys AlbumActivity's auth() reads back to sign its
                // requests, so renaming a key here breaks those calls.
                store.putString("userToken", data.getToken());
                store.putString("userId", data.getUserInfo().getUserId());
                store.putString("vsId", data.getUserInfo().getId());
                store.put("OutRole", data.getOutRole());
                UserModel.insertLoginBean(data);
                // As after the quick login: the language is chosen once, then Home. The login
                // screens below are cleared.
                Class<?> next = store.getBoolean("isFirstRun", false) ? HomeActivity.class : SelectLanguageActivity.class;
                // isFirstRun is only read here and defaults to false, so until something stores
                // true every sign-in lands on SelectLanguageActivity rather than HomeActivity.
                startActivity(new Intent(AccountLoginActivity.this, next)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.log("", errorMsg);
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to the toast.
                ToolUtils.showToast(AccountLoginActivity.this, "" + errorMsg);
            }
        }));
    }
}
