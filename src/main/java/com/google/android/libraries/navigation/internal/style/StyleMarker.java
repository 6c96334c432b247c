/*
 * Declares an empty public class with no members or behavior.
 */
package com.google.android.libraries.navigation.internal.style;

public class StyleMarker {
}
