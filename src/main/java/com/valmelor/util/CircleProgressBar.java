/*
 * Spins without an animator: each onDraw paints a 270-degree arc, advances its start angle and,
 * while visible, requests another frame, so the speed follows the frame rate.
 */
package com.valmelor.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The loading spinner UIUtils lays over a screen: an arc that turns while it is shown.
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float start;

    public CircleProgressBar(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#FF10A5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the whole stroke width keeps the round-capped stroke inside the view's
        // bounds.
        float inset = paint.getStrokeWidth();
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(ring, start, 270, false, paint);
        // The arc turns 12 degrees a frame and wraps into 0-359, so 348 becomes 0.
        start = (start + 12) % 360;
        // A hidden spinner schedules no further frames.
        if (getVisibility() == VISIBLE) postInvalidateOnAnimation();
    }
}
