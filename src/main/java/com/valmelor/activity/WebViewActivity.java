package com.valmelor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.ActivityYihaWebviewBinding;
import com.valmelor.util.StatusBar;

/**
 * Shows one web page: the legal pages, the rank page, the games and the third-party pay pages.
 * Extras: "webview_url" the page, "webview_title" the title; "NO_TITLE" hides the title bar, and
 * without a title the page's own title is shown. Back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {

    public static final String EXTRA_URL = "webview_url";
    public static final String EXTRA_TITLE = "webview_title";
    private static final String NO_TITLE = "NO_TITLE";

    private ActivityYihaWebviewBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(true);
        binding = ActivityYihaWebviewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        String url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (NO_TITLE.equals(title)) {
            binding.llTitle.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings settings = binding.webview.getSettings();
        // The games and pay pages are script pages that keep their state in web storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    binding.tvTitle.setText(pageTitle);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            binding.webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        binding.webview.destroy();
        super.onDestroy();
    }
}
