/*
 * Declares a single callback, onEvent, taking no arguments and returning nothing.
 */
package com.google.android.libraries.navigation.internal.network;

public interface Listener {
    void onEvent();
}
