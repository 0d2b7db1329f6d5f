package com.screen.task;

import android.app.Activity;
import android.text.TextUtils;

import app.activity.ActivityStack;
import app.base.core.os.handler.MainHandler;

import com.valmelor.float_screen.BarrageFloat;
import com.valmelor.float_screen.ComFloatBean;
import com.valmelor.float_screen.ComFloatData;
import com.valmelor.float_screen.ComFloatView;

/**
 * Shows one queued float on the top activity (on the main thread) and runs onDone once it is gone,
 * so the queue moves on: a barrage line (extraInfo.barrageDesc) as a BarrageFloat, any other float
 * as a ComFloatView. With no live activity the float is skipped.
 */
public class ScreenRunnable implements Runnable {

    /** BarrageFloat: 400 ms in, 3 s shown, 400 ms out. */
    private static final long BARRAGE_MILLIS = 3800;
    /** ComFloatView: its countdown removes it after 5 s, after a 500 ms fade-in. */
    private static final long FLOAT_MILLIS = 5500;

    private final ComFloatData data;
    private final Runnable onDone;

    public ScreenRunnable(ComFloatData data, Runnable onDone) {
        this.data = data;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        Activity activity = ActivityStack.instance.getActivity();
        ComFloatBean bean = data.comFloatBean;
        if (activity == null || activity.isFinishing() || bean == null) {
            onDone.run();
            return;
        }
        data.isShowedCom = true;
        boolean barrage = bean.extraInfo != null && !TextUtils.isEmpty(bean.extraInfo.barrageDesc);
        try {
            if (barrage) {
                new BarrageFloat(activity, bean);
            } else {
                new ComFloatView(activity, bean);
            }
        } catch (RuntimeException e) {
            onDone.run();
            return;
        }
        MainHandler.handler.postDelayed(onDone, barrage ? BARRAGE_MILLIS : FLOAT_MILLIS);
    }
}
