package com.valmelor.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.TextView;

/**
 * The pop of a gift's combo count: the number grows and settles back to its size. Starting it again
 * cancels the pop still running.
 */
public class NumAnim {
    private AnimatorSet running;

    public void start(TextView view) {
        if (running != null) {
            running.cancel();
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.7f, 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.7f, 0.8f, 1f));
        set.setDuration(400);
        set.start();
        running = set;
    }
}
