/*
 * Runnable that drops focus from the picker's text field; PickerEditorActionListener posts it
 * shortly after the keyboard's Done action.
 */
package app.ui.picker;

import com.wellanix.framework.widget.HorizontalNumberPicker;

public class ClearFocusTask implements Runnable {
    public final HorizontalNumberPicker picker;

    public ClearFocusTask(HorizontalNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        picker.editText.clearFocus();
    }
}
