/*
 * Start and stop hooks, driven by profiler frame events.
 */
package com.google.android.libraries.navigation.internal.mapview3;

public interface LifecycleCallback {
  void onStart();
  void onStop();
}
