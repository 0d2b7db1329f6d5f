package com.valmelor.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops the digits from typed or pasted text, so a name can hold no numbers.
 */
public class NoNumbersFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (!Character.isDigit(source.charAt(i))) kept.append(source.charAt(i));
        }
        // null keeps the source as it is
        return kept.length() == end - start ? null : kept;
    }
}
