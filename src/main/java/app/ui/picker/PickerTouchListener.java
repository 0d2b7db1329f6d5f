/*
 * Touch listener that never consumes an event; it returns false so the view's own touch handling
 * goes on.
 */
package app.ui.picker;

import android.view.MotionEvent;
import android.view.View;

import com.wellanix.framework.widget.HorizontalNumberPicker;

public class PickerTouchListener implements View.OnTouchListener {

    public PickerTouchListener(HorizontalNumberPicker horizontalNumberPicker) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
