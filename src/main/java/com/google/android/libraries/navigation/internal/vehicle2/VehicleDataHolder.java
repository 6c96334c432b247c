/*
 * A LocationData subtype with no state of its own, built only through its protected constructor,
 * which passes null to LocationData.
 */
package com.google.android.libraries.navigation.internal.vehicle2;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;
import com.google.android.libraries.navigation.internal.location3.LocationData;

@ScopeMarker
public final class VehicleDataHolder extends LocationData {

  protected VehicleDataHolder() {
    super(null);
  }
}
