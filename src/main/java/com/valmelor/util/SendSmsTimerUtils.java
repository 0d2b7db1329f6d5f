package com.valmelor.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" button after an SMS was sent: the button is disabled and shows the
 * seconds left, then gets its own text back and can be pressed again.
 */
public class SendSmsTimerUtils extends CountDownTimer {
    private final TextView mTextView;
    private final CharSequence mText;

    public SendSmsTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setClickable(true);
    }
}
