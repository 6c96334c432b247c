/*
 * Callback with a single notification that takes no arguments, onSignal.
 */
package com.google.android.libraries.navigation.internal.logging;

public interface Listener {
   void onSignal();
}
