package app.prefs;

import android.content.SharedPreferences;

/**
 * Wraps a SharedPreferences; reads fall back to the given default, and writes use apply(), which
 * commits asynchronously.
 */
public class PrefsStore {

    public SharedPreferences prefs;

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // Reading a key stored under another type throws ClassCastException; any exception yields
        // the default instead.
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public String getString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public void putString(String key, String newValue) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, newValue);
        editor.apply();
    }

    public void putBoolean(String key, boolean newValue) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, newValue);
        editor.apply();
    }
}
