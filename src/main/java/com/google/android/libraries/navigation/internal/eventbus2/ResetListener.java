/*
 * Declares a callback with no arguments, invoked through onReset.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

public interface ResetListener extends EventTag {
   void onReset();
}
