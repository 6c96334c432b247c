package com.google.android.libraries.navigation.internal.metrics2;

/** An enum representing possible failures that would require a cache reset. */
public enum CacheResetReason {
  /**
   * Fixed int codes 0 to 3, independent of declaration order, so existing reasons keep their
   * values.
   */
  EXISTING_CACHE_OPEN_FAILURE(0),
  CACHE_CLEARED(1),
  SERVER_VERSION_MISMATCH(2),
  SERVER_VERSION_READ_FAILURE(3);

  public final int value;

  CacheResetReason(int value) {
    this.value = value;
  }
}
