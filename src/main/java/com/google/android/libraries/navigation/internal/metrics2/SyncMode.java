package com.google.android.libraries.navigation.internal.metrics2;

/** Whether a sync is periodic or forced. */
public enum SyncMode {
  /**
   * Values are explicit, so reordering the constants leaves value unchanged. Keep them unique.
   */
  PERIODIC(0),
  FORCED(1);

  public final int value;

  SyncMode(int value) {
    this.value = value;
  }
}
