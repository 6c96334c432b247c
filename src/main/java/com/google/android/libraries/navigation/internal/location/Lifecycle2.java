/*
 * Declares a start and stop pair for objects with a lifecycle.
 */
package com.google.android.libraries.navigation.internal.location;

/** Simple lifecycle interface. */
public interface Lifecycle2 {
  void start();

  void stop();
}
