package com.valmelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valmelor.MYApplication;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.AboutLayoutBinding;
import com.valmelor.widget.ToolbarView;
import com.wellanix.framework.architecture.BaseActivity;

/**
 * About the app: its version, and the user agreement and privacy policy pages.
 */
public class AboutActivity extends BaseActivity {
    private AboutLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.versionTv.setText("V" + MYApplication.getApplicationVersionName());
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
        binding.agreementLin.setOnClickListener(v -> startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("webview_url", "https://video.app.example/protocols/v1/agreement.html")
                .putExtra("webview_title", getString(R.string.str_user_agreement))));
        binding.policyLin.setOnClickListener(v -> startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("webview_url", "https://video.app.example/protocols/v1/privacy.html")
                .putExtra("webview_title", getString(R.string.str_privacy_policy))));
    }
}
