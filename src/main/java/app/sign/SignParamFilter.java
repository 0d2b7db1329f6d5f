package app.sign;

import android.text.TextUtils;

import java.util.function.Predicate;

/**
 * Keeps the sign parameters whose key is not empty; each kept key is joined with its value into
 * the sign source.
 */
public class SignParamFilter implements Predicate<String> {

    public static final SignParamFilter INSTANCE = new SignParamFilter();

    @Override
    public boolean test(String key) {
        return !TextUtils.isEmpty(key);
    }
}
