/*
 * Drives a numeric TextView in two phases. setNum counts from 0 up to a random target over 5
 * seconds. When that ends, it starts a loop in which the Handler waits and then nudges the shown
 * value by a small random step. Each loop step reads the current number back from the view's text,
 * so the text must hold a plain integer whenever a step starts. The loop continues only while the
 * view has a window token, so detaching the view ends it after the step in progress.
 */
package com.valmelor.helper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.widget.TextView;

import java.util.Random;

public class AnimationHelper {

    /**
     * Counts the text up from 0 to a random target over 5 seconds, then hands off to the repeating
     * drift. The drift stops once the view is no longer attached to a window.
     */
    public static void setNum(TextView mTvNumber, Handler mRepeatHandler) {
        // nextInt(3241) gives 0..3240, and % 2008 folds that into 0..2007, so the target lies
        // between 1234 and 3241. For example, a draw of 2500 gives 492 + 1234 = 1726.
        ValueAnimator animator = ValueAnimator.ofInt(0, new Random().nextInt(3241) % 2008 + 1234);
        animator.setDuration(5000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mTvNumber != null) {
                    mTvNumber.setText(animation.getAnimatedValue().toString());
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The first hand-off to the loop happens without a window-token check; that check
                // only runs at the end of each later step.
                startAnimationRepeat(mTvNumber, mRepeatHandler);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Each step waits 1500 ms, animates from the shown number by a small random offset for 1
     * second, then reschedules itself on end while the view is still attached to a window.
     */
    private static void startAnimationRepeat(TextView mTvNumber, Handler mRepeatHandler) {
        mRepeatHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The draw is 0..19, because % 21 changes nothing here. Even draws are negated, so
                // a draw of 12 moves the number down by 12 and a draw of 7 moves it up by 7,
                // keeping the drift near the first target.
                int num = new Random().nextInt(20) % 21;
                boolean isEven = num % 2 == 0;
                if (isEven) {
                    num = -num;

                }
                // Starting from the displayed value makes each step continue from where the
                // previous animation ended.
                int alpha = Integer.parseInt(mTvNumber.getText().toString());
                ValueAnimator animator = ValueAnimator.ofInt(alpha, alpha + num);
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (mTvNumber != null) {
                            mTvNumber.setText(animation.getAnimatedValue().toString());
                        }
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A view that has been detached returns a null window token, so no further
                        // step is posted and the Handler loop stops.
                        if (mTvNumber.getWindowToken() != null) {
                            startAnimationRepeat(mTvNumber, mRepeatHandler);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }
        }, 1500);
    }

}
