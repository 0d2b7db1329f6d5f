/*
 * Drives a pull-to-refresh gesture on one content child. onInterceptTouchEvent decides whether to
 * take over a gesture, and onTouchEvent turns the finger's travel into a shared offset through
 * setOffset. setOffset moves both the content and the refresh view and records the value in
 * currentOffset, which the release step checks against refreshDistance. The refreshing flag blocks
 * new drags until setRefreshing(false) clears it.
 */
package com.wellanix.framework.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.ui.refresh.StartAnimationTask;

/**
 * Pull-to-refresh container for one content child. Pulling the content down while it is scrolled
 * to its top moves it and the refresh view down; released past refreshDistance it stays there and
 * the listener is told to refresh, otherwise it slides back. setRefreshing(false) slides it back.
 */
public class PullRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Start value for offsetAnimation, which interpolates from here down to 0.
     */
    public int from;
    /**
     * Last offset applied by setOffset; the release step in onTouchEvent compares it with
     * refreshDistance.
     */
    public int currentOffset;
    public long animationDuration = 300;
    public Interpolator interpolator = new DecelerateInterpolator();
    public Animation.AnimationListener animationListener;
    public View refreshView;
    /** Moves the content from {@link #from} back to the top. */
    public final Animation offsetAnimation = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            setOffset((int) (from * (1 - interpolatedTime)));
        }
    };

    private final int touchSlop;
    private final int refreshDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp in pixels, so on a density-2 screen this is 128 px.
        refreshDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        // Added first, at index 0, so content() returns the layout's other child.
        refreshView = new ProgressBar(context);
        refreshView.setVisibility(GONE);
        addView(refreshView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            setOffset(refreshDistance);
        } else {
            // Queued with post() rather than run directly, so the task runs after the current
            // event or layout pass.
            post(new StartAnimationTask(this));
        }
    }

    /**
     * Returns the first child that is not refreshView, or null if refreshView is the only child.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != refreshView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void setOffset(int offset) {
        currentOffset = offset;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        // Hidden at offset 0, so nothing shows while the content rests at the top.
        refreshView.setVisibility(offset > 0 ? VISIBLE : GONE);
        // Puts the refresh view's bottom edge at the content's top edge: with a 48 px tall view
        // and offset 100, the translation is 52.
        refreshView.setTranslationY(offset - refreshView.getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        // Takes no gesture while refreshing, or while the content can still scroll up, so normal
        // scrolling is left alone until the content is at its top.
        if (!isEnabled() || refreshing || content == null || content.canScrollVertically(-1)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move beyond the touch slop counts as a drag; upward moves never
                // set dragging.
                if (ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                // Up, cancel and other actions end any drag that had started.
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content follows half of the finger's way, up to twice the refresh distance.
                setOffset((int) Math.max(0, Math.min(2 * refreshDistance, (ev.getY() - downY) / 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // On a 128 px threshold, releasing at 150 starts a refresh and releasing at 100
                // does not.
                if (currentOffset >= refreshDistance) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    setRefreshing(false);
                }
                return true;
            default:
                return true;
        }
    }
}
