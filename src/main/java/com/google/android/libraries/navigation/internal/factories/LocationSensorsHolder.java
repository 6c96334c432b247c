package com.google.android.libraries.navigation.internal.factories;

/** Holds the shared {@link LocationSensorsProvider} instance. */
public final class LocationSensorsHolder {

  /**
   * Created once at class load and shared by every caller.
   */
  public static final LocationSensorsProvider locationSensorsProvider =
      new LocationSensorsProvider();
}
