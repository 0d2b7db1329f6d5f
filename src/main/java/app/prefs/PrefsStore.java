/*
 * Wraps a SharedPreferences object with typed reads that fall back to the given default instead of
 * throwing. Each write opens an editor and commits it with apply.
 */
package app.prefs;

import android.content.SharedPreferences;

public class PrefsStore {

    public SharedPreferences prefs;

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            // SharedPreferences throws ClassCastException when the key holds another type. For
            // example, after put("n", 5) stores an int, getBoolean("n", true) lands in the catch
            // and returns true.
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
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value but no write error is reported.
        editor.apply();
    }

    public void putBoolean(String key, boolean newValue) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, newValue);
        editor.apply();
    }

    /**
     * Stores the value under its own type (String, Boolean, Integer, Long, Float), so the matching
     * getter reads it back; any other value is stored as its String.valueOf text, null removes the
     * key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
