/*
 * Shows a dialog whose content comes entirely from its layout binding. onStart sizes the window to
 * 320dp wide with wrapping height.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.GetCardFailDialogLayoutBinding;
import com.valmelor.util.UIUtils;

import app.base.AppConstants;

public class GetCardFailDialog extends AppConstants {

    /**
     * Inflated in onCreateDialog and set as the dialog's content.
     */
    private GetCardFailDialogLayoutBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = GetCardFailDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 320dp is turned into pixels for the current screen, and the height wraps the
            // content.
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(), 320.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
    }

    private void initView() {

    }

}
