/*
 * Shows the login screen and handles its taps: a hidden tap counter on the launcher icon, two
 * agreement links, a device-ID login and a jump to account login. When PhoneUtil.isChina() returns
 * true, both login buttons do nothing until the icon has been tapped five times within one timer
 * window, which is tracked in num and countDownTimer. Device login sends the device ID through
 * AccountDataManager. On a 200 response it saves the token and user fields to preferences, stores
 * the LoginBean in UserModel, opens the next screen and finishes. Any existing RongIM session is
 * ended in onCreate before the layout is built.
 */
package com.valmelor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.UserModel;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.LoginBean;
import com.valmelor.data.bean.LoginResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.helper.PhoneUtil;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.LoginLayoutBinding;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.StatusBar;
import com.valmelor.util.ToolUtils;

import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;
import app.prefs.PrefsStore;

import io.rong.imkit.RongIM;

public class LoginActivity extends BaseActivity {
  private LoginLayoutBinding loginLayoutBinding;
  /**
   * Counts taps on the launcher icon. Once it reaches 5, nothing in this class resets it, so the
   * login buttons stay unlocked for the life of the activity.
   */
  private int num;
  private CountDownTimer countDownTimer;

  private boolean isRequestQQLogin = false;
  public boolean mIsAgreePrivacyPolicy = false;

  private int RC_SIGN_IN = 10008;
  private static final String EMAIL = "email";

  /**
   * Bound to the main looper, so the delayed device-login runnable runs on the UI thread and can
   * change views directly.
   */
  public Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Ends any chat session left from an earlier login before this screen starts a new one.
    reset();
    StatusBar statusBar = new StatusBar(this);
    statusBar.setStatusBarColor(R.color.transparent);
    statusBar.setTextColor(true);
    loginLayoutBinding = LoginLayoutBinding.inflate(LayoutInflater.from(this));
    setContentView(loginLayoutBinding.getRoot());
    // Together with the transparent status bar color set above, this lets the layout draw behind
    // the status bar.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    onClick(loginLayoutBinding);
  }

  @Override
  public void onStart() {
    super.onStart();

  }

  private void onClick(LoginLayoutBinding loginLayoutBinding){
    // 五秒内连点图标五次解锁登录入口
    loginLayoutBinding.ivLauncher.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The timer is built on the first tap of a window and cleared when the window ends below
        // the unlock count, so each window lasts 5000 ms from its first tap.
        if (countDownTimer == null) {
          countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
              // Resets only when the window ends short of five taps. At 5 or more, num and the
              // timer are kept, so no new timer is built and later taps only raise num. For
              // example, taps at 0 s, 2 s and 4 s leave num at 3 when the timer ends at 5 s, and
              // num drops back to 0.
              if (num < 5) {
                num = 0;
                countDownTimer = null;
              }
            }
          };
          countDownTimer.start();
        }
        num++;
        // Uses == rather than >=, so the toast shows once, on the fifth tap, and taps six onward
        // show nothing.
        if (num == 5) {
          ToolUtils.showToast(LoginActivity.this, "Success");
        }

      }
    });

    loginLayoutBinding.userHint1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("webview_url", "https://docs.example/protocols/v1/agreement.html").putExtra("webview_title", getString(R.string.str_user_agreement)));
      }
    });

    loginLayoutBinding.userHint2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("webview_url", "https://docs.example/protocols/v1/privacy.html").putExtra("webview_title", getString(R.string.str_privacy_policy)));
      }
    });

    // 机器登录
    loginLayoutBinding.phoneIdLogin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // In this region the button is inert until the hidden five-tap unlock has happened.
        // Elsewhere it works at once.
        if (PhoneUtil.isChina()) {
          if (num < 5) {
            return;
          }
        }
        // The spinner is shown before the 1000 ms delay. Each outcome hides it again: an empty
        // device ID below, or onSuccess or onFault in postDeviceLogin.
        loginLayoutBinding.avi.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            String deviceID = DeviceIdUtil.getDeviceId(LoginActivity.this);
            if (!TextUtils.isEmpty(deviceID)) {
              postDeviceLogin(deviceID);
            } else {
              loginLayoutBinding.avi.setVisibility(View.GONE);
              ToolUtils.showToast(LoginActivity.this, "Current device does not support");
            }
          }
        }, 1000);

      }
    });

    // 账号登录
    loginLayoutBinding.accountLogin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (PhoneUtil.isChina()) {
          if (num < 5) {
            return;
          }
        }
        startActivity(new Intent(LoginActivity.this, AccountLoginActivity.class));
      }
    });

  }

  /**
   * 机器登录
   */
  private void postDeviceLogin(String deviceId) {
    LoginResponse loginResponse = new LoginResponse();
    loginResponse.setDevice(deviceId);
    // Read from the "googleAdId" key with an empty-string default, so the request is still sent
    // when that value was never stored.
    loginResponse.aaid = PreferenceHelper.getStore().getString("googleAdId", "");
    ResponseBody<LoginResponse> body = new ResponseBody<>();
    body.setBusiness(loginResponse);
    AccountDataManager.getInstance().login(body, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<LoginBean>>() {
      @Override
      public void onSuccess(BaseResponse<LoginBean> response) {
        loginLayoutBinding.avi.setVisibility(View.GONE);
        // Only code 200 counts as a login. Any other code hides the spinner, shows "Login failed"
        // and leaves the user on this screen.
        if (response.getCode() == 200) {
          ToolUtils.showToast(LoginActivity.this, "Login Success");
          PrefsStore tokenStore = PreferenceHelper.getStore();
          String token = response.getData().getToken();
          // Each value is written with its own editor and apply(), which updates the in-memory
          // preferences at once and writes to disk in the background.
          SharedPreferences.Editor tokenEditor = tokenStore.prefs.edit();
          tokenEditor.putString("userToken", token);
          tokenEditor.apply();
          PrefsStore userIdStore = PreferenceHelper.getStore();
          String userId = response.getData().getUserInfo().getUserId();
          SharedPreferences.Editor userIdEditor = userIdStore.prefs.edit();
          userIdEditor.putString("userId", userId);
          userIdEditor.apply();
          PrefsStore vsIdStore = PreferenceHelper.getStore();
          String vsId = response.getData().getUserInfo().getId();
          SharedPreferences.Editor vsIdEditor = vsIdStore.prefs.edit();
          vsIdEditor.putString("vsId", vsId);
          vsIdEditor.apply();
          PrefsStore outRoleStore = PreferenceHelper.getStore();
          int outRole = response.getData().getOutRole();
          SharedPreferences.Editor outRoleEditor = outRoleStore.prefs.edit();
          outRoleEditor.putInt("OutRole", outRole);
          outRoleEditor.apply();
          UserModel.insertLoginBean(response.getData());
          // If isFirstRun is true, opens HomeActivity as a new task. If it is false or absent,
          // opens language selection.
          if (PreferenceHelper.getStore().getBoolean("isFirstRun", false)) {
            LoginActivity.this.startActivity(new Intent(LoginActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
          } else {
            LoginActivity.this.startActivity(new Intent(LoginActivity.this, SelectLanguageActivity.class));
          }
          // Removes the login screen, so pressing Back on the next screen does not return here.
          finish();
        } else {
          ToolUtils.showToast(LoginActivity.this, "Login failed");
        }
      }

      @Override
      public void onFault(String errorMsg) {
        // On a transport or request failure, hides the spinner, logs the message and shows it
        // as-is in a toast.
        loginLayoutBinding.avi.setVisibility(View.GONE);
        Logger.log("", errorMsg);
        ToolUtils.showToast(LoginActivity.this, "" + errorMsg);

      }
    }));
  }

  // 重置融云连接
  private void reset() {
    // Logs out of RongIM first, then drops its connection.
    RongIM.getInstance().logout();
    RongIM.getInstance().disconnect();
  }

}
