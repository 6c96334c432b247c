package com.google.android.libraries.navigation.internal.metrics2;

/**
 * An enum representing possible storage locations an offline persistent cache might choose to place
 * itself.
 */
public enum StorageLocation {

  /**
   * The int codes are fixed explicitly, so reordering constants leaves them unchanged. The
   * DiskCacheFileLocation metric holds these values.
   */
  NO_GOOD_LOCATION(0), INTERNAL_CACHE(1), EXTERNAL_EMULATED(2), EXTERNAL_REMOVABLE(3),
  EXTERNAL_UNKNOWN(4);

  public final int value;

  StorageLocation(int value) {
    this.value = value;
  }
}
