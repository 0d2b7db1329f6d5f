/*
 * Shows a match card with the partner's name and round portrait and a progress bar that fills in
 * steps of 10, then hands control to the listener. getData must be called before the dialog starts
 * so initView can fill the card. onStart sizes the window to 300 dp and starts the timer, and
 * onStop drops pending ticks. mProgress lives in the instance, so the count survives a stop and
 * start.
 */
package com.valmelor.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valmelor.MYApplication;
import com.valmelor.data.bean.MatchAnchorBean;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.MatchLikeDialogLayoutBinding;
import com.valmelor.util.UIUtils;

import app.base.AppConstants;

public class MatchLikeDialog extends AppConstants {

    private MatchLikeDialogLayoutBinding binding;
    private DialogListener listener;
    private MatchAnchorBean mBean;
    /**
     * Trace: the first tick runs at once and sets 10, and each later tick comes 100 ms after the
     * one before. The ninth tick shows 90 at about 800 ms, and the tenth, at about 900 ms, reaches
     * 100 and calls confirm.
     */
    private int mProgress = 0;
    private static final int PROGRESS_TIME = 0x100;

    public interface DialogListener{
       void confirm();
    }

    /**
     * Only stores the bean. initView reads it on each start, so it must be set before the dialog
     * starts for the card to be filled.
     */
    public void getData(MatchAnchorBean matchAnchorBean){
        mBean = matchAnchorBean;
    }


    // Advances the progress by 10 every 100 ms and notifies the listener once it reaches 100
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case PROGRESS_TIME:
                    mProgress += 10;
                    // The bar is not updated on the final tick, so it stays at 90 while confirm
                    // runs. Later starts skip the timer, so confirm runs once.
                    if (mProgress >= 100){
                        handler.removeMessages(PROGRESS_TIME);
                        listener.confirm();
                    }else {
                        handler.sendEmptyMessageDelayed(PROGRESS_TIME,100);
                        binding.progressView.setProgress(mProgress);
                    }
                    break;
            }
        }
    };


    private void initView(){
        if (mBean != null){
            if (!TextUtils.isEmpty(mBean.getLinkName())){
                binding.name.setText(mBean.getLinkName());
            }
            // The portrait is loaded with the application context and cropped to a circle. An
            // empty url or name leaves the layout's own content in place.
            if (!TextUtils.isEmpty(mBean.getLinKPortraitUrl())){
                Glide.with(MYApplication.getAppContext()).load(mBean.getLinKPortraitUrl())
                        .apply(new RequestOptions().circleCrop())
                        .into(binding.heand);
            }
        }
        // Each start resumes the progress from where the last stop left it, unless it already completed.
        if (mProgress < 100){
            handler.sendEmptyMessage(PROGRESS_TIME);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = MatchLikeDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(), 300.0), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        initView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping queued ticks keeps confirm and bar updates from running while the dialog is
        // stopped. The next start resumes the count.
        handler.removeMessages(PROGRESS_TIME);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
}
