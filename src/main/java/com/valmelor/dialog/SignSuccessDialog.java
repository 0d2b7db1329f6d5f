/*
 * Shows a sign-in success dialog. getData stores the coin text. onCreateDialog inflates the
 * layout, and onStart sizes the window to 340 dp wide and calls initView, which prints the coins
 * and makes the continue button close the dialog.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.SignSuccessDialogLayoutBinding;
import com.valmelor.util.UIUtils;

import app.base.AppConstants;

public class SignSuccessDialog extends AppConstants {
    private SignSuccessDialogLayoutBinding binding;
    private String mCoins;

    /**
     * Must be called before onStart for the text to show, because initView reads mCoins there.
     */
    public void getData(String mCoins) {
        this.mCoins = mCoins;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = SignSuccessDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = UIUtils.dp2px(getContext(), 340);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
        initView();
    }

    private void initView() {
        // A null or empty value leaves the layout's default text in place.
        if (!TextUtils.isEmpty(mCoins)) {
            // The value is prefixed with "+" and no space, e.g. "30" shows "+30".
            binding.coinsNumber.setText(new StringBuilder("+").append(mCoins).toString());
        }
        binding.continueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
