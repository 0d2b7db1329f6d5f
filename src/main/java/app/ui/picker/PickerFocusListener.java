/*
 * When the picker's text field loses focus, commits its text as the picker's number. It then hides
 * the soft keyboard 200 ms later if the keyboard is still active.
 */
package app.ui.picker;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.wellanix.framework.widget.HorizontalNumberPicker;

public class PickerFocusListener implements View.OnFocusChangeListener {

    public final HorizontalNumberPicker picker;

    public PickerFocusListener(HorizontalNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onFocusChange(View view, boolean gainFocus) {
        if (!gainFocus) {
            // Empty text resets the field to minNumber without calling setNumber. Any other text
            // must parse as an int, or parseInt throws NumberFormatException, as it does for
            // "12a".
            if (picker.editText.getText().length() == 0) {
                picker.editText.setText(String.valueOf(picker.minNumber));
            } else {
                picker.setNumber(Integer.parseInt(picker.editText.getText().toString()));
            }
            // Toggle the soft keyboard away after a short delay if it is still active
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked first because toggleSoftInput shows the keyboard when it is hidden.
                    if (picker.inputMethodManager.isActive(picker.editText)) {
                        picker.inputMethodManager.toggleSoftInput(1, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }, 200);
        }
    }
}
