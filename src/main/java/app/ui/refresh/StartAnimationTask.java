/*
 * Runnable that restarts the refresh view's offset animation from the layout's current offset,
 * using the layout's duration, interpolator and listener.
 */
package app.ui.refresh;

import com.wellanix.framework.widget.pullrefresh.PullRefreshLayout;

public class StartAnimationTask implements Runnable {
    public final PullRefreshLayout layout;

    public StartAnimationTask(PullRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.from = layout.currentOffset;
        // Resetting lets the same animation object be started again, and clearing the view's
        // animation stops any earlier run before the new one begins.
        layout.offsetAnimation.reset();
        layout.offsetAnimation.setDuration(layout.animationDuration);
        layout.offsetAnimation.setInterpolator(layout.interpolator);
        layout.offsetAnimation.setAnimationListener(layout.animationListener);
        layout.refreshView.clearAnimation();
        layout.refreshView.startAnimation(layout.offsetAnimation);
    }
}
