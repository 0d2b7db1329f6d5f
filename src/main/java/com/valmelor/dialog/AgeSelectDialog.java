/*
 * Shows a bottom dialog with a birthday wheel and cancel and confirm buttons. configureDialog
 * finds the views, and onStart then binds the clicks. Confirm passes the wheel's birthday string
 * and a formatted age to the listener, if one is set, and then closes. Cancel only closes.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.valmelor.MYApplication;
import com.valmelor.sefgk.R;
import com.valmelor.util.DateUtils;
import com.valmelor.widget.BirthdaySelectView;

import g.common.lib.base.BaseDialog;

public class AgeSelectDialog extends BaseDialog {

    /**
     * Assigned in configureDialog and null before it, so onClick must not run earlier.
     */
    public TextView tvCancel;
    public TextView tvVerify;
    public BirthdaySelectView birthdayView;
    /**
     * Optional, and read only when confirm is tapped; if it is null, confirm just closes the
     * dialog.
     */
    private OnSelectBirthdayListener listener;

    public AgeSelectDialog() {
        // The height comes from the dp_251 resource through the application context, because the
        // constructor runs before the dialog has its own context.
        setDialogHeight(MYApplication.getApplication().getResources().getDimensionPixelSize(R.dimen.dp_251));
        setCustomStyle(R.style.AppTheme_Widget_BottomDialog);
    }

    @Override
    public void configureDialog(Dialog dialog, View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvVerify = view.findViewById(R.id.tv_verify);
        birthdayView = view.findViewById(R.id.wheel_birthday);
    }

    @Override
    public int configureContentViewRes() {
        return R.layout.dialog_age_select;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bound on every onStart, after configureDialog has found the views; each binding replaces
        // the earlier click listeners.
        onClick();
    }

    public void onClick() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The age text fills the R.string.age format with DateUtils.calculateAge of
                    // the wheel's year, month and day.
                    listener.onSelect(birthdayView.getBirthDay(),
                            String.format(
                                    getString(R.string.age),
                                    DateUtils.calculateAge(
                                            birthdayView.getYear(),
                                            birthdayView.getMonth(),
                                            birthdayView.getDay()
                                    )
                            )
                    );
                }
                dismiss();
            }
        });
    }


    /**
     * 设置带有回调的监听器
     * 可以定义选择点击确定之后，调用主界面的函数对选择数据进行处理。
     */
    public void setListener(OnSelectBirthdayListener listener) {
        // Can be set at any time before confirm is tapped, because the field is read only when the
        // tap happens.
        this.listener = listener;
    }


    /**
     * 生日选择数据监听
     */
    public interface OnSelectBirthdayListener {
        void onSelect(String birthDay, String age);
    }
}
