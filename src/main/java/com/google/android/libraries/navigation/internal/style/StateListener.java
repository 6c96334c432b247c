package com.google.android.libraries.navigation.internal.style;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface StateListener {
  /**
   * Called when the state changes.
   *
   * @param forced the flag passed with the change.
   */
  void onStateChanged(boolean forced);
}
