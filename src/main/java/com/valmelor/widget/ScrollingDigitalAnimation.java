/*
 * setNumberString parses the text as a long and animates a count from 0 to it over 1.5 s, updating
 * the text on each frame; text that does not parse is shown directly, with no animation and no
 * callback. A new call, or detaching, cancels any running count. At the end the exact given text
 * is shown, and the listener's confirm runs only if the count finished without being cancelled.
 */
package com.valmelor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number that counts up from 0 to the value given; when the count ends the listener is told.
 * A value that isn't a whole number is shown as it is, without counting.
 */
public class ScrollingDigitalAnimation extends TextView {

    public interface AnimatorDialogListener {
        void confirm();
    }

    private AnimatorDialogListener listener;
    private ValueAnimator animator;

    public ScrollingDigitalAnimation(Context context) {
        this(context, null);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(AnimatorDialogListener listener) {
        this.listener = listener;
    }

    public void setNumberString(String number) {
        // Cancelling the previous count still runs its end handler, which shows its own text but
        // skips confirm.
        if (animator != null) animator.cancel();
        final long target;
        try {
            target = Long.parseLong(number);
        } catch (NumberFormatException e) {
            setText(number);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1500);
        // Each frame shows the target times the fraction, truncated: a target of 200 at fraction
        // 0.5 shows 100.
        animator.addUpdateListener(a -> setText(String.valueOf((long) (target * a.getAnimatedFraction()))));
        animator.addListener(new AnimatorListenerAdapter() {
            // A flag per animator is needed because onAnimationEnd also runs after a cancel.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Shows the string as given, so "007" counts up to 7 and then ends as "007".
                setText(number);
                if (!cancelled && listener != null) listener.confirm();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }
}
