/*
 * Draws an ImageView's content clipped to the oval that fills the view, then strokes a white ring
 * over the edge. The constructor sets the ring width from the screen density, and setStrokeWidth
 * changes it and triggers a redraw.
 */
package com.valmelor.float_screen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside an oval (the float screen's avatars), ringed by a white stroke of
 * strokeWidth px (1dp unless set; 0 draws none).
 */
public class OvalImageView extends ImageView {

    private final Path clip = new Path();
    private final RectF oval = new RectF();
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int strokeWidth;

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density is rounded to whole pixels, e.g. a density of 2.75 gives a 3 px ring.
        strokeWidth = Math.round(context.getResources().getDisplayMetrics().density);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.WHITE);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        oval.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addOval(oval, Path.Direction.CW);
        // The canvas state is saved and restored around the clip, so the ring drawn afterwards is
        // not cut by the oval.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (strokeWidth > 0) {
            float half = strokeWidth / 2f;
            // A stroke straddles its path, so insetting by half the width keeps the whole ring
            // inside the view; a width of 4 insets 2 px on each side.
            oval.inset(half, half);
            ring.setStrokeWidth(strokeWidth);
            canvas.drawOval(oval, ring);
        }
    }
}
