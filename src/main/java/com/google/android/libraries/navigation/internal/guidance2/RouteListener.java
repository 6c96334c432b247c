/*
 * Callbacks that RouteRegistry fires on every registered listener when notified.
 */
package com.google.android.libraries.navigation.internal.guidance2;

public interface RouteListener {
   void onStart();

   void onStop();
}
