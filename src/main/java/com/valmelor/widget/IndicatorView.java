/*
 * Draws count dots of 6 dp with 6 dp gaps, centred in the view both ways, the one at index current
 * in white and the rest in translucent white. Changing the count re-measures and redraws; changing
 * the current index only redraws.
 */
package com.valmelor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots; the current page's dot is white, the others grey.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot, gap;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dot = 6 * density;
        gap = 6 * density;
    }

    public void setIndicatorCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int current) {
        this.current = current;
        invalidate();
    }

    public int getCurrentIndicator() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted width, e.g. 3 dots at density 2 gives 3*12 + 2*12 = 60 px plus padding; with zero
        // dots the max keeps the gap term at 0 instead of negative.
        int width = (int) (count * dot + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) dot + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * dot + Math.max(0, count - 1) * gap;
        // Centre of the first dot, placed so the whole row sits in the middle; each following dot
        // is one dot plus one gap further right.
        float x = (getWidth() - total) / 2 + dot / 2;
        for (int i = 0; i < count; i++) {
            // A current index outside 0..count-1 leaves every dot grey.
            paint.setColor(i == current ? Color.WHITE : Color.parseColor("#66FFFFFF"));
            canvas.drawCircle(x + i * (dot + gap), getHeight() / 2f, dot / 2, paint);
        }
    }
}
