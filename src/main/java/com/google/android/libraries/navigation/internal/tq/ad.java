package com.google.android.libraries.navigation.internal.tq;

/**
 * Marker interface for {@link l_2} bindings.
 */
public interface ad<T> extends l_2<T> {
}
