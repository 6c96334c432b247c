/*
 * Declares an object that reports a name and can be reset.
 */
package com.google.android.libraries.navigation.internal.network;

public interface Identifiable {
    String getName();

    void reset();
}
