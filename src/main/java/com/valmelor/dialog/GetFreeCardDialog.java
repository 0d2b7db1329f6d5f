/*
 * Shows a minutes-and-seconds countdown and keeps the claim button disabled until it has run out.
 * getData sets the starting seconds and must come before the dialog is created, because
 * onCreateDialog calls initView. initView draws the first value and schedules update_thread on
 * handler one second later. Each run decrements leftTime and reposts itself, and once the count
 * drops below zero it enables the button and asks handlerStop to clear the count and remove
 * pending runs. onDestroy does the same cleanup.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.GetFreeCardDialogLayoutBinding;
import com.valmelor.util.UIUtils;

import app.base.AppConstants;

//领取免费卡样式界面
public class GetFreeCardDialog extends AppConstants {
    private GetFreeCardDialogLayoutBinding binding;
    private DialogListener listener;


    /**
     * Counts down one per second and reaches -1 when the countdown ends, after which handlerStop
     * resets it to 0.
     */
    private long leftTime = 0; // 倒计时秒数

    /**
     * handler，用来定时接收，并发送消息
     */
    public Handler handler = new Handler();

    /**
     * 每秒执行的倒计时任务
     */
    public Runnable update_thread = new Runnable() {

        public void run() {

            // The decrement comes before the check, so a start of 3 shows 00:03, 00:02, 00:01 and
            // 00:00. The button is enabled on the next tick, about four seconds after creation; a
            // start of 0 enables it after about one second.
            leftTime--;

            if (leftTime < 0) {
                binding.getCard.setBackgroundResource(R.drawable.shape_cards_rule_button_bg);
                binding.getCard.setEnabled(true);

                // Stopping goes through handlerStop as a message, so the reset runs later from
                // that handler's queue, not inside this run.
                Message message = new Message();
                message.what =1;
                handlerStop.sendMessage(message);

                return;
            }
            formatLongToTimeStr(leftTime);

            // Only the unfinished path reposts, which keeps the loop going. The finish branch
            // returns without scheduling another run.
            handler.postDelayed(this, 1 * 1000);
        }

    };


    //结束Handler用
    public final Handler handlerStop = new Handler(){

        @Override

        public void handleMessage(Message msg) {

            // Only what == 1 is acted on; other messages go straight to the default handling.
            switch (msg.what) {

                case 1:

                    // Removing callbacks drops any run of update_thread still queued on handler.
                    leftTime = 0;

                    handler.removeCallbacks(update_thread);

                    break;

            }

            super.handleMessage(msg);

        }

    };


    private void initView() {
        binding.getCard.setOnClickListener(new View.OnClickListener() {//领取卡
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.confirm();
                }
                dismiss();
            }
        });
        // The button starts disabled, and only the finish branch of update_thread enables it.
        binding.getCard.setEnabled(false);
        formatLongToTimeStr(leftTime);
        //倒计时开始
        handler.postDelayed(update_thread, 1000); // 开始 每1秒执行一次run（）函数

    }


    /**
     * 根据剩余秒数 显示分和秒在界面上
     */
    public void formatLongToTimeStr(Long l) {
        long minute = 0;
        long second = 0;

        // Hours are discarded: 3725 seconds gives second 5 and minute 62, which becomes 2, so the
        // display reads 02:05.
        second = l % 60;
        minute = l / 60;
        if (minute >= 60) {
            minute = minute % 60;
        }
        // Single-digit values get a leading zero, so 7 shows as 07.
        if (String.valueOf(minute).length()<2){
            binding.minutesTv.setText("0"+minute);
        }else {
            binding.minutesTv.setText(""+minute);
        }
        if (String.valueOf(second).length()<2){
            binding.secondsTv.setText("0"+second);
        }else {
            binding.secondsTv.setText(""+second);
        }
    }



    public void getData(long leftTime){
        this.leftTime = leftTime;
    }

    @Override
    public Dialog onCreateDialog(@androidx.annotation.Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(),R.style.Update_Dialog);
        binding = GetFreeCardDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        // initView runs here rather than in onStart, so the countdown starts once per created
        // dialog. getData must already have been called by this point.
        initView();
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        leftTime = 0;
        // Stops the countdown so that no queued run touches binding after the fragment is
        // destroyed.
        handler.removeCallbacks(update_thread);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = UIUtils.dp2px(getContext(),320.0);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setListener(DialogListener listener){
        this.listener = listener;
    }
    public interface DialogListener {
        void confirm();
    }
}
