package com.google.android.libraries.navigation.internal.mapview2;

import com.google.android.libraries.navigation.internal.proto.StyleRegistry;

final class StyleRegistrySupplier
  implements com.google.android.libraries.navigation.internal.afr.a
{
  /**
   * Returns the registry captured at construction, the same instance on every call.
   */
  private final StyleRegistry value;
  
  @Override
  public final Object a()
  {
    return value;
  }
  
  StyleRegistrySupplier(StyleRegistry paramStyleRegistry)
  {
    value = paramStyleRegistry;
  }
}
