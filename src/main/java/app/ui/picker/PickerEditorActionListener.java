/*
 * Editor listener for the picker's text field. On the keyboard's Done action it schedules
 * ClearFocusTask 200 ms later, through a Handler bound to the calling thread's looper.
 */
package app.ui.picker;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.wellanix.framework.widget.HorizontalNumberPicker;

public class PickerEditorActionListener implements TextView.OnEditorActionListener {
    public final HorizontalNumberPicker picker;

    public PickerEditorActionListener(HorizontalNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            new Handler().postDelayed(new ClearFocusTask(picker), 200);
        }
        // Returning false leaves the action unconsumed, so the default handling still runs.
        return false;
    }
}
