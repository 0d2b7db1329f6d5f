/*
 * Extension helpers on View and nullable Context. They cover visibility setters, getters and
 * boolean toggles, a click throttle whose state lives in ViewClickDelay, fade in and out helpers,
 * and resource lookups that tolerate null. Plain helpers write View.visibility directly, while the
 * fading ones first check the current state so that repeat calls return early.
 */
package com.valmelor.float_screen

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AlphaAnimation

import androidx.core.content.ContextCompat

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun View.visibleState(isShow: Boolean) {
    if (isShow) {
        visible()
    } else {
        gone()
    }
}

fun View.isVisibleX(): Boolean {
    return View.VISIBLE == visibility
}

fun View.isGone(): Boolean {
    return View.GONE == visibility
}

fun View.isInVisible(): Boolean {
    return View.INVISIBLE == visibility
}

fun View.setInVisible(isInVisible: Boolean) {
    visibility = if (isInVisible) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

/**
 * False maps to INVISIBLE here, unlike visibleState, which uses GONE for false.
 */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

/**
 * setGone(false) sets VISIBLE, so it also brings back a view that was INVISIBLE.
 */
fun View.setGone(isGone: Boolean) {
    visibility = if (isGone) {
        View.GONE
    } else {
        View.VISIBLE
    }
}


// Click listener that ignores repeated clicks on the same view within ViewClickDelay.SPACE_TIME
fun View.clickN(action: (view: View) -> Unit) {
    // ViewClickDelay keeps one global hash and timestamp. A click on a different view always runs
    // and becomes the new reference. Repeat clicks on that same view run only after more than
    // SPACE_TIME ms since the last accepted click.
    this.setOnClickListener { view ->
        if (this.hashCode() != ViewClickDelay.hash) {
            ViewClickDelay.hash = this.hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            action.invoke(view)
        } else if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            action.invoke(view)
        }
    }
}

// Shows the view with a fade-in
fun View.visibleAnim() {
    // Views that are INVISIBLE or GONE fade in. An already VISIBLE view returns without starting
    // another fade.
    if (isVisible()) return
    visibility = View.VISIBLE
    val alphaAnim = AlphaAnimation(0.0f, 1.0f)
    alphaAnim.duration = 200
    startAnimation(alphaAnim)
}

// Hides the view with a fade-out
fun View.goneAnim() {
    // Only GONE returns early, so an INVISIBLE view still fades out and ends up GONE.
    if (isGone()) return
    visibility = View.GONE
    val alphaAnim = AlphaAnimation(1.0f, 0.0f)
    alphaAnim.duration = 200
    startAnimation(alphaAnim)
}


fun isViewVisible(view: View) = view.isVisible()
fun View.isVisible() = visibility == View.VISIBLE

fun Context?.color(id: Int): Int {
    // A null context yields Color.BLACK instead of throwing.
    this ?: return Color.BLACK;
    return ContextCompat.getColor(this, id);
}

fun Context?.drawable(id: Int): Drawable? {
    // A null context yields an empty ColorDrawable. For a real context, ContextCompat.getDrawable
    // may still return null.
    this ?: return ColorDrawable();
    return ContextCompat.getDrawable(this, id);
}
