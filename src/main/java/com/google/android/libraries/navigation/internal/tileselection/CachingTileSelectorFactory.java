package com.google.android.libraries.navigation.internal.tileselection;

import com.google.android.apps.gmm.map.api.model.Viewport;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.tile.TileSettings;

public final class CachingTileSelectorFactory
  extends DefaultTileSelectorFactory
{
  private Viewport cachedViewport;
  private int cachedZoom;
  private boolean cachedTilted;
  private TileSelector selector;
  
  public CachingTileSelectorFactory(TileSettings settings)
  {
    super(Suppliers.memoize(new ContextSupplier(settings)));
  }
  
  /**
   * The selector is kept and returned for later calls that pass the same viewport, zoom and tilt;
   * otherwise a new one is built. Synchronization means only one is built for each.
   */
  @Override
  public final synchronized TileSelector createSelector(Viewport v, int zoom, boolean tilted)
  {
    if (selector == null || zoom != cachedZoom || tilted != cachedTilted
        || (v == null ? cachedViewport != null : !v.equals(cachedViewport)))
    {
      selector = super.createSelector(v, zoom, tilted);
      cachedViewport = v;
      cachedZoom = zoom;
      cachedTilted = tilted;
    }
    return selector;
  }
}
