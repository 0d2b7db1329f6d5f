/*
 * Confirms a completed recharge by showing the amount of coins added, as passed to setData. Its
 * continue button finishes every WebViewActivity in ActivityStack and then dismisses. The amount
 * is written to the view in onStart, so setData has to be called before the dialog starts.
 */
package com.valmelor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.valmelor.activity.WebViewActivity;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.RechargeSuccessDialogBinding;
import com.valmelor.util.UIUtils;

import app.activity.ActivityStack;
import app.base.AppConstants;
import androidx.appcompat.app.AppCompatDialog;

public class RechargeSuccessDialog extends AppConstants {

    private RechargeSuccessDialogBinding binding;
    /**
     * Stays 0 until setData is called, which would display "+ 0".
     */
    private int mNumber;

    private void initView() {
        binding.coinsNumber.setText("+ " + mNumber);
    }

    private void viewClick() {
        binding.continueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close any open web payment page before dismissing
                try {
                    // Any exception while walking the stack is caught and ignored, so the dismiss
                    // below still runs.
                    for (Activity activity : ActivityStack.activities) {
                        // Matches the exact class only; subclasses of WebViewActivity are left
                        // open.
                        if (activity.getClass().equals(WebViewActivity.class)) {
                            activity.finish();
                        }
                    }
                } catch (Exception e) {

                }
                dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = RechargeSuccessDialogBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            // The width is 320 dp converted to pixels and the height wraps the content.
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(), 320.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
        viewClick();
    }

    /***
     * 数量
     */
    public void setData(int mNumber) {
        // Only stored here. The text changes when onStart next calls initView.
        this.mNumber = mNumber;
    }
}
