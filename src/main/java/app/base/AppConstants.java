package app.base;

import androidx.fragment.app.DialogFragment;

import com.valmelor.sefgk.BuildConfig;

/**
 * Base of the app's dialogs (a plain DialogFragment), holding the constants they and their hosts
 * share: TAG, the fragment tag the dialogs are shown under, and CPVERSION, the app version name
 * sent in the request property map.
 */
public class AppConstants extends DialogFragment {

    public static String TAG = "AppConstants";

    public static final String CPVERSION = BuildConfig.VERSION_NAME;
}
