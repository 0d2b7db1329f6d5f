/* Stand-in for WheelPicker (a wheel picker view library, not served here): shows the selected item of its list, with
   its neighbours faded above and below; a vertical drag moves the selection one item per item height and tells the
   listener. No fling or wheel drawing. */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<?> data = new ArrayList<>();
    private int position;
    private float downY;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 36 * density;
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        position = Math.max(0, Math.min(position, this.data.size() - 1));
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        this.position = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return position;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures three item heights tall for the selection and one neighbour on each side,
        // unlike the library, where the visible item count is set by an attribute.
        setMeasuredDimension(resolveSize((int) (itemHeight * 2.5f), widthMeasureSpec), resolveSize((int) (itemHeight * 3), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !data.isEmpty()) {
            int steps = Math.round((downY - event.getY()) / itemHeight);
            int next = Math.max(0, Math.min(position + steps, data.size() - 1));
            if (next != position) {
                position = next;
                invalidate();
                if (listener != null) listener.onItemSelected(this, data.get(position), position);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int i = -1; i <= 1; i++) {
            int index = position + i;
            if (index < 0 || index >= data.size()) continue;
            paint.setColor(i == 0 ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, center + i * itemHeight, paint);
        }
    }
}
