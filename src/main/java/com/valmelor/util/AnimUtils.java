/*
 * Builds the two 500 ms animation sets for the gift banner; each call returns a new set, so
 * callers can start them on different views.
 */
package com.valmelor.util;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * The gift banner's animations: it slides in from the left, and rises and fades out.
 */
public class AnimUtils {

    public static AnimationSet getInAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        // Starts one parent width to the left, e.g. -1080 px in a 1080 px parent, and ends at its
        // laid-out place while shrinking from 1.5x to 1x about its centre.
        set.addAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, -1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new ScaleAnimation(1.5f, 1f, 1.5f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(500);
        return set;
    }

    public static AnimationSet getOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(500);
        // Keeps the end state, fully transparent and 1.5 own heights up, e.g. 300 px for a 200 px
        // view, after the animation ends.
        set.setFillAfter(true);
        return set;
    }
}
