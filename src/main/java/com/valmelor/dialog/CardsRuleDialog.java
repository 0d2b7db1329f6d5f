/*
 * Shows a rules dialog whose content comes entirely from its layout binding. Its only action, "got
 * it", closes it. onStart sets the window to 320dp wide with wrapping height, then binds that
 * button.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.CardsRuleDialogLayoutBinding;
import com.valmelor.util.UIUtils;

import app.base.AppConstants;

public class CardsRuleDialog extends AppConstants {

    /**
     * Inflated in onCreateDialog, which runs before onStart reads it in initView.
     */
    private CardsRuleDialogLayoutBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = CardsRuleDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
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
        // Runs on every start, so the click listener is bound again each time the dialog is shown.
        initView();
    }

    private void initView() {
        binding.gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
