package com.google.android.libraries.navigation.internal.drawables2;

/**
 * Marker interface for values that are treated as empty by {@link EmptyChecks}.
 */
public interface EmptyMarker {
}
