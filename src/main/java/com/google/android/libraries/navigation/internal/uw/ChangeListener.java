/*
 * Declares one no-argument callback, the listener type that AudioController adds and removes.
 */
package com.google.android.libraries.navigation.internal.uw;

public interface ChangeListener {
    void onChanged();
}
