package com.google.android.libraries.navigation.internal.featuregate;

/** API levels with their version codes. */
public enum ApiLevel {
  /**
   * -1 sits below every real version code, which are all positive.
   */
  UNKNOWN(-1),
  V19(12_800_000),
  V25(15_300_000),
  V26(16_200_000);

  public final int versionCode;

  ApiLevel(int versionCode) {
    this.versionCode = versionCode;
  }
}
