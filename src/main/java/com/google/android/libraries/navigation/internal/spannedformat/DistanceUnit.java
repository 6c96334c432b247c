package com.google.android.libraries.navigation.internal.spannedformat;

/** Units of a rounded distance. */
public enum DistanceUnit {
  /**
   * Order matters because unitStringId switches on the ordinal.
   */
  METERS,
  KILOMETERS,
  KILOMETERS_P1,
  MILES,
  MILES_P1,
  YARDS,
  FEET
}
