/*
 * Declares one hook, onReady, for signalling readiness.
 */
package com.google.android.libraries.navigation.internal.latency;

public interface Callback {
  void onReady();
}
