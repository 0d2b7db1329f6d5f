/*
 * Shows the splash layout for one second and then routes by stored login state. A non-empty
 * "userToken" opens HomeActivity and an empty one opens LoginActivity, each in a new task, and
 * this screen then finishes. Meanwhile a background thread fetches the advertising id and stores
 * it under "googleAdId".
 */
package com.valmelor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.MYApplication;
import com.valmelor.dialog.AdvertisingIdClient;
import com.valmelor.sefgk.R;
import com.valmelor.util.StatusBar;

import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAaid();
        StatusBar statusBar = new StatusBar(this);
//设置状态栏背景色
        statusBar.setStatusBarColor(R.color.transparent);
//设置字体颜色是否是深色
        statusBar.setTextColor(false);
        setContentView(R.layout.splash_layout);
        initView();
    }

    private void getAaid() {
        // The advertising-id lookup runs on its own thread so onCreate does not wait for it; any
        // exception is printed and the preference is left as it was.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    String aaid = AdvertisingIdClient.getGoogleAdId(MYApplication.getAppContext());
                    SharedPreferences.Editor editor = PreferenceHelper.getPrefs().prefs.edit();
                    editor.putString("googleAdId", aaid);
                    editor.apply();

                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        }).start();
    }

    private void initView() {
        // The token is read once here; the delayed task routes on this value even if the token
        // changes during the wait.
        String token = PreferenceHelper.getPrefs().getString("userToken", "");

        // 不输出令牌本身
        Logger.info("token", TextUtils.isEmpty(token) ? "" : "***");
        // The Handler is created on the main thread, so the routing Runnable runs there after 1000
        // ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                   finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                   finish();
                }
            }
        }, 1000);


    }


}
