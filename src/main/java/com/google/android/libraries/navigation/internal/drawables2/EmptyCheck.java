package com.google.android.libraries.navigation.internal.drawables2;

/**
 * A value that reports whether it is in an empty state.
 */
public interface EmptyCheck {
    /**
     * EmptyChecks asks this before the EmptyMarker test, so it takes precedence.
     */
    boolean isEmpty();
}
