package app.ui.framework.text;

import android.text.SpannedString;

import java.util.Locale;

/**
 * Text from resources filled with arguments.
 */
public class StringUtil {

    /** The text used as a format with these arguments, e.g. "%d coins" with 5 gives "5 coins". */
    public static SpannedString getSpannedString(CharSequence format, Object... args) {
        return new SpannedString(String.format(Locale.getDefault(), format.toString(), args));
    }
}
