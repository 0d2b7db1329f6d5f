/*
 * Plus-button click handler that always tells the optional button listener first, then raises the
 * number by one only if the picker is editable and below its maximum.
 */
package app.ui.picker;

import android.view.View;

import com.wellanix.framework.widget.HorizontalNumberPicker;

public class IncrementClickListener implements View.OnClickListener {

    public final HorizontalNumberPicker picker;

    public IncrementClickListener(HorizontalNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        if (picker.buttonClickListener != null) {
            picker.buttonClickListener.onIncrease();
        }

        if (picker.number < picker.maxNumber && picker.editable) {
            // The pre-increment stores the new value in the field first, so 7 becomes 8 and
            // setNumber receives 8.
            picker.setNumber(++picker.number);
        }
    }
}
