/*
 * Builds a new selector on each call: the frustum selector when tilted is true, the flat selector
 * otherwise. The settings are read from the supplier at each call.
 */
package com.google.android.libraries.navigation.internal.tileselection;

import com.google.android.apps.gmm.map.api.model.Viewport;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.tile.TileSettings;

public class DefaultTileSelectorFactory
  implements TileSelectorFactory
{
  private final Supplier<TileSettings> provider;
  
  public DefaultTileSelectorFactory(Supplier<TileSettings> provider)
  {
    this.provider = provider;
  }
  
  @Override
  public TileSelector createSelector(Viewport v, int extraScreenPixels, boolean tilted)
  {
    // extraScreenPixels reaches only the frustum selector, where it sets the refinement error
    // threshold.
    return tilted ? 
      new FrustumTileSelector(v, extraScreenPixels, provider.get()) : 
      new FlatTileSelector(v, provider.get());
  }
}
