package com.salesforce.android.chat.ui.util;

public class StringUtils {

    /**
     * Returns the first word in a String, or the String if there is no space after its first character.
     */
    public static String firstWord(String string) {
        // A leading space gives index 0, so " ab" is returned whole rather than as an empty word.
        int index = string.indexOf(" ");
        if (index > 0) {
            return string.substring(0, index);
        } else {
            return string;
        }
    }

    /**
     * Returns only the first character of the String, in upper case.
     */
    public static String capitalize(String string) {
        // An empty string throws StringIndexOutOfBoundsException, because substring(0, 1) needs at
        // least one character.
        return string.substring(0, 1).toUpperCase();
    }

}
