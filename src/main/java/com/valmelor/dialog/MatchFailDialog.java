/*
 * Shows a fixed-width failure dialog whose single button reports a press to the listener given to
 * setListener. onCreateDialog inflates the layout, and onStart sizes the window and then wires the
 * button.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.MatchFailLayoutBinding;
import com.valmelor.util.UIUtils;

import app.base.AppConstants;

public class MatchFailDialog extends AppConstants {

    private MatchFailLayoutBinding binding;
    private DialogListener listener;

    public interface DialogListener{
       void confirm();
    }


    /**
     * Runs from onStart, so the click listener is set again on each start, and setOnClickListener
     * replaces the previous one. The click calls listener directly, so setListener must come
     * before the button can be pressed.
     */
    private void initView(){
        binding.button.setOnClickListener(v -> {
            listener.confirm();
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = MatchFailLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 320 dp is converted to pixels for the current screen, and the height follows the
            // content.
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(), 320.0), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        initView();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
}
