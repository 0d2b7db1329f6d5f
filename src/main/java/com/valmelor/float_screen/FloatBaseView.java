/*
 * Shows a temporary banner over an activity: the constructor inflates the subclass layout into the
 * window's decor view, fades it in and starts a countdown that removes it after about five
 * seconds. An upward swipe ends it earlier by sliding it off the top and then removing it.
 * Whichever path finishes first removes the view and disposes the countdown.
 */
package com.valmelor.float_screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class FloatBaseView implements View.OnTouchListener {

    public Activity curActivity;
    public ViewGroup decorView;
    public View contentView;
    public Disposable disposable;
    public static final int ANIM_DURATION = 600;

    /**
     * Called from the base constructor before subclass fields are set, so it must return a value
     * that does not depend on them.
     */
    public abstract int getLayoutId();

    public FloatBaseView(Activity activity) {
        curActivity = activity;
        // initNotifyView must run first because showView animates contentView, which
        // initNotifyView creates.
        initNotifyView();
        showView();

        startCountDown();

    }

    private void initNotifyView() {
        contentView = LayoutInflater.from(curActivity).inflate(getLayoutId(), null);
        contentView.setClickable(false);
        contentView.setFocusable(false);
        contentView.setOnTouchListener(this);
        decorView = (ViewGroup) curActivity.getWindow().getDecorView();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -2);
        contentView.setLayoutParams(lp);
        if (decorView != null) {
            decorView.addView(contentView);
        }
    }

    /**
     * The null checks let this run from both the countdown and the dismiss animation; disposing
     * stops the countdown so it cannot remove the view again.
     */
    private void removeContentView() {
        if (contentView != null && decorView != null) {
            decorView.removeView(contentView);
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void showView() {
        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
        anim.setDuration(500);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The interpolated fraction is applied directly as alpha, taking the banner from
                // fully transparent to opaque.
                float currValue = animation.getAnimatedFraction();
                contentView.setAlpha(currValue);
            }
        });
        anim.start();
    }

    private void startCountDown() {
        // Ticks once per second and removes the view when the range completes
        disposable = Flowable.intervalRange(0, 6, 0, 1, TimeUnit.SECONDS, Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                removeContentView();
            }
        }).
                subscribe();
    }

    public void animDismiss() {
        if (contentView == null) {
            return;
        }
        // Slides the banner 700 px upward over 600 ms; the view is removed only when the animation
        // ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", 0.0f, -700);
        animator.setDuration(ANIM_DURATION);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeContentView();
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    private int downX;
    private int downY;
    /**
     * Keeps one swipe from starting the dismiss animation more than once.
     */
    private boolean dismissing;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only vertical travel from the down point counts: a down at y 500 and a move to y
                // 410 give -90, which is past the -80 threshold.
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();
                // Swiping up far enough dismisses the view
                if (!dismissing && (moveY - downY) < -80) {
                    dismissing = true;
                    animDismiss();
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning true consumes every event, so the move events after the down keep arriving.
        return true;
    }

}
