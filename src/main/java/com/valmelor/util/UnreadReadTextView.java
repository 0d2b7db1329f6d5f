package com.valmelor.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Badge that paints a red shape behind white text. Its size is fixed in onMeasure, not taken from
 * the text.
 */
public class UnreadReadTextView extends AppCompatTextView {
    private Paint mPaint;
    private int mNormalSize = 50;

    public UnreadReadTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.6f);
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (getText().length() == 0) {
            // Empty text draws a 10 px dot centred on the view. With width 50 the rect is 20..30
            // on both axes. The width is used for both axes because the view is square when the
            // text is that short.
            RectF rectF = new RectF((getMeasuredWidth() - 10) / 2, (getMeasuredWidth() - 10) / 2, getMeasuredWidth() - (getMeasuredWidth() - 10) / 2, getMeasuredWidth() - (getMeasuredWidth() - 10) / 2);
            canvas.drawOval(rectF, mPaint);
        } else if (getText().length() == 1) {
            // One character fills the fixed 50x50 px box as a circle.
            RectF rectF = new RectF(0, 0, mNormalSize, mNormalSize);
            canvas.drawOval(rectF, mPaint);
        } else if (getText().length() > 1) {
            RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            canvas.drawRoundRect(rectF, getMeasuredHeight() / 2, getMeasuredHeight() / 2, mPaint);
        }

        // The shape is drawn first, so the text from super lands on top of it.
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int normalSize = mNormalSize;
        int widthSpec = normalSize;

        if (getText().length() > 1) {
            // Width grows by one pixel per character beyond 10 and is smaller than 50 below 10:
            // "99" gives 42, "100" gives 43. Height always stays 50 px, whatever the measure specs
            // say.
            int length = (getText().length() - 10);
            widthSpec = normalSize + length;
        }
        setMeasuredDimension(widthSpec, normalSize);

    }
    public UnreadReadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UnreadReadTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
