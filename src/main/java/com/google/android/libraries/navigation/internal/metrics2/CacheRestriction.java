package com.google.android.libraries.navigation.internal.metrics2;

/** An enum representing possible cache restriction states when using available device space. */
public enum CacheRestriction {

  /**
   * Codes for DiskCacheAvailableSpaceRestricted, fixed explicitly rather than taken from
   * declaration order.
   */
  ALL_CACHE_RESTRICTED(0), TILE_CACHE_RESTRICTED(1), ALL_CACHE_OK(2);

  public final int value;

  CacheRestriction(int value) {
    this.value = value;
  }
}
