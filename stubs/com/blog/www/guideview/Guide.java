/* Stand-in for GuideView's Guide (an onboarding overlay library, not served here): show(activity) lays a dimmed overlay
   over the activity's content with each component placed at the target view; a tap on the overlay or dismiss() removes
   it. The target is not cut out of the dim. */
package com.blog.www.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder builder;
    private FrameLayout overlay;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * The builder's highTargetCorner and highTargetPadding are never read here, while the library
     * uses them to shape the highlight around the target.
     */
    public void show(Activity activity) {
        if (overlay != null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(builder.alpha, 0, 0, 0));
        overlay.setOnClickListener(v -> dismiss());
        Rect target = new Rect();
        if (builder.targetView != null) {
            builder.targetView.getGlobalVisibleRect(target);
            int[] origin = new int[2];
            content.getLocationInWindow(origin);
            target.offset(-origin[0], -origin[1]);
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Component component : builder.components) {
            overlay.addView(component.getView(inflater), params(component, target, content.getWidth(), content.getHeight()));
        }
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) builder.listener.onShown();
    }

    public void dismiss() {
        if (overlay == null) return;
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) parent.removeView(overlay);
        overlay = null;
        if (builder.listener != null) builder.listener.onDismiss();
    }

    /** Places a component beside (or over) the target, aligned to its start, end or center. */
    private static FrameLayout.LayoutParams params(Component c, Rect t, int width, int height) {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int vertical, horizontal;
        switch (c.getAnchor()) {
            case Component.ANCHOR_TOP:
                vertical = Gravity.BOTTOM;
                p.bottomMargin = Math.max(0, height - t.top);
                break;
            case Component.ANCHOR_BOTTOM:
                vertical = Gravity.TOP;
                p.topMargin = t.bottom;
                break;
            default:
                vertical = Gravity.TOP;
                p.topMargin = t.top;
        }
        if (c.getAnchor() == Component.ANCHOR_LEFT) {
            horizontal = Gravity.END;
            p.rightMargin = Math.max(0, width - t.left);
        } else if (c.getAnchor() == Component.ANCHOR_RIGHT) {
            horizontal = Gravity.START;
            p.leftMargin = t.right;
        } else if (c.getFitPosition() == Component.FIT_END) {
            horizontal = Gravity.END;
            p.rightMargin = Math.max(0, width - t.right);
        } else if (c.getFitPosition() == Component.FIT_CENTER) {
            horizontal = Gravity.CENTER_HORIZONTAL;
        } else {
            horizontal = Gravity.START;
            p.leftMargin = t.left;
        }
        p.gravity = vertical | horizontal;
        p.leftMargin += c.getXOffset();
        p.topMargin += c.getYOffset();
        return p;
    }
}
