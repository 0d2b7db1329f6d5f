/*
 * Minus-button click handler that always tells the optional button listener first, then lowers the
 * number by one only if the picker is editable and above its minimum.
 */
package app.ui.picker;

import android.view.View;

import com.wellanix.framework.widget.HorizontalNumberPicker;

public class DecrementClickListener implements View.OnClickListener {

    public final HorizontalNumberPicker picker;

    public DecrementClickListener(HorizontalNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        if (picker.buttonClickListener != null) {
            picker.buttonClickListener.onDecrease();
        }
        if (picker.number > picker.minNumber && picker.editable) {
            // The pre-decrement stores the new value in the field first, so 5 becomes 4 and
            // setNumber receives 4.
            picker.setNumber(--picker.number);
        }
    }
}
