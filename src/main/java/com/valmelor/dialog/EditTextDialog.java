/*
 * Shows a text-entry dialog with an optional title and starting text, which must be set before it
 * starts. initView applies them on onStart, limits input, and wires two buttons. Confirm sends any
 * non-empty text to the listener and closes the dialog, while empty input shows a toast and leaves
 * it open.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.EditTextLayoutBinding;
import com.valmelor.util.NoNumbersFilter;
import com.valmelor.util.ToolUtils;
import com.valmelor.util.UIUtils;

import app.base.AppConstants;

public class EditTextDialog extends AppConstants {

    private EditTextLayoutBinding binding;

    private EditDialogListener listener;
    /**
     * Read only in initView; if null or empty, the layout's own title stays.
     */
    private String mTitle;
    /**
     * Read only in initView; if null or empty, the field starts blank.
     */
    private String mName;

    public EditTextDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = EditTextLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(), 300.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
    }

    private void initView() {
        if (!TextUtils.isEmpty(mTitle)) {
            binding.title.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mName)) {
            binding.editContent.setText(mName);
        }
        // Set after the prefill, so mName is shown as given and only later edits pass the filters;
        // LengthFilter stops input at 16 characters.
        binding.editContent.setFilters(new InputFilter[]{new NoNumbersFilter(), new InputFilter.LengthFilter(16)});
        binding.dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty checks only for null or zero length, so input of three spaces
                // passes and is sent.
                if (!TextUtils.isEmpty(binding.editContent.getText().toString())) {
                    // Not null-checked, so setListener must be called before a user can tap
                    // confirm.
                    listener.confirm(binding.editContent.getText().toString());
                    dismiss();
                } else {
                    ToolUtils.showToast(getActivity(), "Please enter content!");
                }

            }
        });
    }

    public interface EditDialogListener {
        /**
         * Receives the entered text exactly as typed, without trimming.
         */
        void confirm(String nick);
    }

    public void setListener(EditDialogListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setName(String name) {
        this.mName = name;
    }
}
