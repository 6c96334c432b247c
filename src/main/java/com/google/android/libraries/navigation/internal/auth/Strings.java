package com.google.android.libraries.navigation.internal.auth;

public class Strings {
    /**
     * Formats a string using a specific pattern and two input strings.
     */
    public static String format(String pattern, String arg1, String arg2) {
        return String.format(pattern, arg1, arg2);
    }
}
