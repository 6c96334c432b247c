/*
 * Pairs a vehicle of any type with a field mask; of() creates VehicleRequestImpl instances, which
 * reject a null for either.
 */
package com.google.android.libraries.navigation.internal.fleetevents;

import com.google.android.libraries.navigation.internal.core.am;

public abstract class VehicleRequest<T> {

  public abstract T getVehicle();

  public abstract am getFieldMask();

  public static <T> VehicleRequest<T> of(T vehicle, am fieldMask) {
    return new VehicleRequestImpl<T>(vehicle, fieldMask);
  }
}
