/*
 * Names four cache tiers, each holding a fixed integer code from 0 through 3.
 */
package com.google.android.libraries.navigation.internal.metrics2;

/** Cache tiers. */
public enum CacheTier {
  NETWORK(0),
  MEMORY(1),
  DISK(2),
  OTHER(3);
  public final int code;

  CacheTier(int code) {
    this.code = code;
  }
}
