/*
 * Shows a screen from its layout binding; the close view finishes the activity, and initView sets
 * nothing up.
 */
package com.valmelor.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.sefgk.databinding.PaytmPhoneLayoutBinding;

public class PaytmPhoneActivity extends BaseActivity {
    private PaytmPhoneLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before viewClick, which attaches the close listener through
        // it.
        binding = PaytmPhoneLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        viewClick();
    }

    private void initView() {

    }

    private void viewClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
