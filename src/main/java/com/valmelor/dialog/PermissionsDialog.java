/*
 * Shows a bottom sheet with one allow button that asks for every permission through
 * PermissionHelper and then closes. onCreateDialog inflates the layout, and onStart places the
 * window and wires the button.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.PermissionsDialogLauoytBinding;

import app.base.AppConstants;
import g.m.a.permission.PermissionHelper;

public class PermissionsDialog extends AppConstants {
    private PermissionsDialogLauoytBinding binding;
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = PermissionsDialogLauoytBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);  // 此处可以设置dialog显示的位置
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  // 宽度持平
        }

        // The click listener is assigned again on each start, replacing the previous one, so only
        // one handler is ever attached.
        initView();
    }

    private void initView() {
        binding.allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request is started with the host activity, and the dialog is
                // dismissed right away without waiting for the user's answer.
                checkPermission();
                dismiss();
            }
        });
    }

    private void checkPermission() {
        PermissionHelper.requestAll(getActivity());
    }
}
