package com.valmelor.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short notices on screen. Callers pass a screen or getActivity(), which can be null once a
 * fragment is detached: nothing is shown then.
 */
public class ToolUtils {

    private ToolUtils() {
    }

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
