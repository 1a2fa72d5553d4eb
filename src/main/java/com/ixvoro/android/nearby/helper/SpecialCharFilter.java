package com.ixvoro.android.nearby.helper;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for free-text fields (remarks): drops emoji and other symbols, keeping letters
 * (Chinese included), digits, spaces and punctuation.
 */
public class SpecialCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isAllowed(codePoint)) {
                kept.append(source, i, i + length);
            } else {
                dropped = true;
            }
            i += length;
        }
        // null keeps the typed text as it is (with its spans).
        return dropped ? kept.toString() : null;
    }

    private static boolean isAllowed(int codePoint) {
        if (Character.isLetterOrDigit(codePoint) || Character.isSpaceChar(codePoint)) {
            return true;
        }
        switch (Character.getType(codePoint)) {
            case Character.CONNECTOR_PUNCTUATION:
            case Character.DASH_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
            case Character.INITIAL_QUOTE_PUNCTUATION:
            case Character.FINAL_QUOTE_PUNCTUATION:
            case Character.OTHER_PUNCTUATION:
                return true;
            default:
                return false;
        }
    }
}
