/*
 * Declares two lifecycle hooks, onStart and onStop, and imposes no call order.
 */
package com.google.android.libraries.navigation.internal.callbacks2;

public interface Callback {
  void onStart();

  void onStop();
}
