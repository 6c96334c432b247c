package com.google.android.libraries.navigation.internal.toggle;

/**
 * Interface for indicating whether this object is to be enabled.
 */
public interface Enableable {

  /** Returns whether this object is to be enabled. */
  boolean isEnabled();

}
