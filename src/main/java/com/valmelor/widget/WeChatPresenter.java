package com.valmelor.widget;

import android.content.Context;

import com.valmelor.util.ToolUtils;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * The app's side of the image picker: its notices are shown as toasts.
 */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void tip(Context context, String msg) {
        ToolUtils.showToast(context, msg);
    }
}
