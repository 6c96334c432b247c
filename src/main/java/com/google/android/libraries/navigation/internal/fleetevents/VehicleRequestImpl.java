/*
 * Keeps the vehicle and field mask in final fields and rejects null for either at construction, so
 * equals, hashCode and toString can dereference both without checks.
 */
package com.google.android.libraries.navigation.internal.fleetevents;

import com.google.android.libraries.navigation.internal.core.am;

final class VehicleRequestImpl<T> extends VehicleRequest<T> {

  private final T vehicle;

  private final am fieldMask;

  VehicleRequestImpl(T vehicle, am fieldMask) {
    if (vehicle == null) {
      throw new NullPointerException("Null vehicle");
    }
    this.vehicle = vehicle;
    if (fieldMask == null) {
      throw new NullPointerException("Null fieldMask");
    }
    this.fieldMask = fieldMask;
  }

  @Override
  public final T getVehicle() {
    return vehicle;
  }

  @Override
  public final am getFieldMask() {
    return fieldMask;
  }

  @Override
  public final String toString() {
    String vehicleString = String.valueOf(vehicle);
    String fieldMaskString = String.valueOf(fieldMask);
    // 36 is the total length of the fixed text appended below (15+8+2+10+1), so the buffer needs
    // no growth.
    StringBuilder sb = new StringBuilder(36 + String.valueOf(vehicleString).length() + String.valueOf(fieldMaskString).length());
    sb.append("VehicleRequest{");
    sb.append("vehicle=");
    sb.append(vehicleString);
    sb.append(", ");
    sb.append("fieldMask=");
    sb.append(fieldMaskString);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any VehicleRequest, not only this class, compares equal when both getters' results are
    // equal.
    if (o instanceof VehicleRequest) {
      VehicleRequest<?> that = (VehicleRequest<?>) o;
      return this.vehicle.equals(that.getVehicle())
          && this.fieldMask.equals(that.getFieldMask());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash multiplies by 1000003 and then xors, with int wraparound: 1 becomes 1000003, is
    // xored with the vehicle hash, is multiplied again, and is then xored with the mask hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.vehicle.hashCode();
    h$ *= 1000003;
    h$ ^= this.fieldMask.hashCode();
    return h$;
  }
}
