package com.google.android.libraries.navigation.internal.binding2;

/**
 * Describes a boolean condition that may be active or not.
 */
public interface BooleanCondition {
  /**
   * Read on demand. Nothing here notifies callers when the answer changes.
   */
  boolean isActive();
}
