/*
 * Supplier that returns the TileSettings it was constructed with; the caching factory wraps it in
 * Suppliers.memoize.
 */
package com.google.android.libraries.navigation.internal.tileselection;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.tile.TileSettings;

final class ContextSupplier
  implements Supplier
{
  private final TileSettings value;
  
  @Override
  public final TileSettings get()
  {
    return this.value;
  }
  
  ContextSupplier(TileSettings value) {
    this.value = value;
  }
}
