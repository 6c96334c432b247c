/*
 * Holds the IconRegistry given at construction and returns that same instance from a().
 * MapFragmentController uses it to hand the map's icon registry to MarkerManager.
 */
package com.google.android.libraries.navigation.internal.mapview2;

import com.google.android.libraries.navigation.internal.proto.IconRegistry;

final class IconRegistrySupplier
  implements com.google.android.libraries.navigation.internal.afr.a
{
  private final IconRegistry value;
  
  @Override
  public final Object a()
  {
    return value;
  }
  
  IconRegistrySupplier(IconRegistry paramIconRegistry)
  {
    value = paramIconRegistry;
  }
}
