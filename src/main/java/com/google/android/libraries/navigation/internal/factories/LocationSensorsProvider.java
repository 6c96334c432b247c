package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.wm.Cancelable;

/**
 * A provider for the {@link Cancelable} of the LOCATION_SENSORS executor type.
 */
public final class LocationSensorsProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

  /**
   * Each call returns a new TypedCancelable for LOCATION_SENSORS. a() delegates here.
   */
  public static Cancelable provideLocationSensors() {
    return com.google.android.libraries.navigation.internal.afs.j_2.b(ThreadPoolFactory.provideLocationSensorsThread());
  }

  @Override
  public final Object a() {
    return provideLocationSensors();
  }
}
