package app.base;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the dialogs that build their content in onCreateView; the same DialogFragment base as
 * AppConstants. Their window stands across the screen's width at its bottom, as the app's other
 * bottom dialogs set theirs.
 */
public class BaseDialogFragment extends AppConstants {

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
