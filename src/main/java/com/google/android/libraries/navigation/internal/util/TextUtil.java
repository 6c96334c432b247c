package com.google.android.libraries.navigation.internal.util;

import android.text.TextUtils;

/** Holds text helper functions. */
public final class TextUtil {

    /** Returns the text up to the first newline, or {@code null} if the text is {@code null}. */
    public static CharSequence firstLine(CharSequence text) {
        if (text == null) {
            return null;
        }

        // Only '\n' splits lines, so a '\r' before it stays in the result.
        int end = TextUtils.indexOf(text, '\n');
        if (end < 0) {
            return text;
        }

        return text.subSequence(0, end);
    }

    /**
     * Returns the initials of the words of a snake_case or camelCase name, the first one upper-case
     * and the rest lower-case.
     */
    public static String toPascalCase(String text) {
        StringBuilder sb = new StringBuilder();
        // Starting with '_' means the first character is always taken and upper-cased. For
        // example, "foo_barBaz" gives "Fbb".
        char l = '_';
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (l == '_' || (Character.isLowerCase(l) && Character.isUpperCase(c))) {
                sb.append(i == 0 ? Character.toUpperCase(c) : Character.toLowerCase(c));
            }
            l = c;
        }
        return sb.toString();
    }
}
