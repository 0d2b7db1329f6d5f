/*
 * Draws a circular progress ring: a translucent full circle as the track, then an arc in a sweep
 * gradient whose length follows the progress. setProgress clamps the value and asks for a redraw,
 * and onDraw recomputes the ring bounds from the current size every time.
 */
package com.valmelor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress (0-100) grows, in a pink-to-violet
 * gradient over a faint track.
 */
public class GradientRoundProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final float stroke;
    private int progress;

    public GradientRoundProgress(Context context) {
        this(context, null);
    }

    public GradientRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke is 4 dp in pixels; the ring is inset by half of it on every side so the stroke is
        // not clipped at the view edges.
        stroke = 4 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so e.g. 150 shows a full ring and -5 an empty one.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ring.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setShader(null);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawArc(ring, 0, 360, false, paint);
        SweepGradient gradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, Color.parseColor("#FF10A5"), Color.parseColor("#691AEC"));
        Matrix rotate = new Matrix();
        // A sweep gradient starts at three o'clock; rotating it by -90 degrees about the centre
        // makes its colours start at the top, where the arc begins.
        rotate.setRotate(-90, getWidth() / 2f, getHeight() / 2f);
        gradient.setLocalMatrix(rotate);
        paint.setShader(gradient);
        // Sweep angle from progress: 25 gives 90 degrees, a quarter ring clockwise from the top.
        canvas.drawArc(ring, -90, 360f * progress / 100, false, paint);
    }
}
