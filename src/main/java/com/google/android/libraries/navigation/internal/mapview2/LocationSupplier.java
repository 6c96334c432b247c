/*
 * Supplies the current position of a LocationSource as a LatLngPoint whenever a() is called.
 * MapFragmentController passes it to MapViewController.create when it builds its own map.
 */
package com.google.android.libraries.navigation.internal.mapview2;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.zt.bt;

final class LocationSupplier
  implements bt
{
  private final LocationSource source;
  
  LocationSupplier(LocationSource paramLocationSource)
  {
    source = paramLocationSource;
  }
  
  private final LatLngPoint findLocation()
  {
    GmmLocation localGmmLocation = source.getLocation();
    // While the source has no location, this returns null rather than a default point.
    return localGmmLocation != null ? localGmmLocation.toLatLng() : null;
  }
  
  @Override
  public final Object a()
  {
    return findLocation();
  }
}
