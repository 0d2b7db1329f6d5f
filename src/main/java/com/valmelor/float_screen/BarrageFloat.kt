/*
 * Shows a one-off banner near the top of the current activity. The constructor builds a
 * BarrageView from the bean, adds it straight to the window's decor view and chains two 400 ms
 * linear slides. The show slide brings it in from the right edge. When it ends, a callback on the
 * main handler starts the hide slide to the left 3000 ms later. When the hide slide ends, the
 * banner is detached, so each instance runs its show, wait and hide sequence once.
 */
package com.valmelor.float_screen

import android.app.Activity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import app.base.core.utils.DensityUtils

import app.base.core.os.handler.MainHandler

class BarrageFloat(val curActivity: Activity, val bean: ComFloatBean) {
    private val decorView: ViewGroup = curActivity.window.decorView as ViewGroup
    private val barrageView: BarrageView = BarrageView(curActivity, bean)

    init {
        try {
            barrageView.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        topMargin = DensityUtils.dp2px(100F)
                    }
            decorView.addView(barrageView)
            // Starts one screen width to the right and ends at 0. On a 1080 px wide screen it
            // moves from x offset 1080 to 0, so the banner enters from fully off-screen.
            val animationShow = TranslateAnimation(DensityUtils.screenWidth(curActivity).toFloat(), 0f, 0f, 0f)
                .apply {
                    duration = 400
                    // fillAfter keeps the view at its final offset. After the hide slide, that
                    // holds the banner off-screen until removeView runs.
                    fillAfter = true
                    interpolator = LinearInterpolator()
                }
            val animationHide = TranslateAnimation(0f, -DensityUtils.screenWidth(curActivity).toFloat(), 0f, 0f)
                .apply {
                    duration = 400
                    fillAfter = true
                    interpolator = LinearInterpolator()
                }
            animationShow.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Keep the barrage on screen for a while, then slide it out
                    MainHandler.handler.postDelayed({
                        // Drops the finished show animation first, so the hide slide starts
                        // cleanly from offset 0 to minus one screen width.
                        barrageView.clearAnimation()
                        barrageView.startAnimation(animationHide)
                    }, 3000)
                }

                override fun onAnimationStart(animation: Animation?) {

                }
            })
            animationHide.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Within this class, this is the only place the banner is detached from the
                    // decor view.
                    decorView.removeView(barrageView)
                }

                override fun onAnimationStart(animation: Animation?) {

                }
            })
            barrageView.startAnimation(animationShow)
        } catch (e: Exception) {
        }
    }

}
