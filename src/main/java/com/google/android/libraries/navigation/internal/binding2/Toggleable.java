package com.google.android.libraries.navigation.internal.binding2;

/**
 * Declares something as enabled or disabled.
 */
public interface Toggleable {
  /**
   * Only reports the state. This interface offers no way to change it.
   */
  boolean isEnabled();
}
