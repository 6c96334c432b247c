package com.google.android.libraries.navigation.internal.location;

/** Indicates whether device location sensing is possible. */
public enum LocationAvailability {
  /**
   * Ordinals follow declaration order, so reordering constants changes ordinal() values.
   */
  UNKNOWN,

  HARDWARE_MISSING,

  ENABLED,

  DISABLED_BY_SETTING,

  DISABLED_BY_SECURITY
}
