package app.storage.prefs;

import android.content.Context;

import com.valmelor.MYApplication;

import app.prefs.PrefsStore;

/**
 * The one accessor of the app's key-value store. getInstance, getPrefs, getStore and
 * getPreferences all return a PrefsStore over the same SharedPreferences file of the application,
 * so a value written through one of them is read back through any other.
 */
public class PreferenceHelper {

    public static final String PREFS_NAME = "app_prefs";

    private PreferenceHelper() {
    }

    /**
     * The SharedPreferences come from the running application (MYApplication.getApplication(), or
     * MYApplication.getAppContext() before onCreate has set it); the platform keeps one instance
     * per file name, so every store returned here shares it.
     */
    public static PrefsStore getInstance() {
        Context context = MYApplication.getApplication();
        if (context == null) {
            context = MYApplication.getAppContext();
        }
        return new PrefsStore(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    public static PrefsStore getPrefs() {
        return getInstance();
    }

    public static PrefsStore getStore() {
        return getInstance();
    }

    public static PrefsStore getPreferences() {
        return getInstance();
    }
}
