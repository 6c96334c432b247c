/*
 * Declares eight display-mode constants as a plain enum with no fields, constructor or methods.
 */
package com.google.android.libraries.navigation.internal.alternates;

public enum AlternateDisplayMode {
    SHOW_NONE,
    SHOW_ALTERNATES_ONLY,
    SHOW_ALTERNATES_WITH_ALL_SEMANTIC_LABELS,
    SHOW_ALL,
    SHOW_AS_CURRENT_FASTER,
    SHOW_AS_NEW_CLOSED,
    SHOW_AS_NEW_CURRENT,
    CAR_ALTERNATES
}
