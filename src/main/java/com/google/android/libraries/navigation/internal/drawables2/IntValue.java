package com.google.android.libraries.navigation.internal.drawables2;

/**
 * Identifies an integer value.
 */
public interface IntValue extends MarkerSpec {
    /**
     * Resolves without a Context, unlike Dimension's methods.
     */
    int getValue();
}
