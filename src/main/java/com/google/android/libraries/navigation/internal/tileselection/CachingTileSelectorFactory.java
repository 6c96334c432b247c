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
   * The first call's selector is kept and returned for every later call, whatever viewport, zoom
   * or tilt is passed. Synchronization means only one is built.
   */
  @Override
  public final synchronized TileSelector createSelector(Viewport v, int zoom, boolean tilted)
  {
    if (selector == null)
    {
      selector = super.createSelector(v, zoom, tilted);
      cachedViewport = v;
      cachedZoom = zoom;
      cachedTilted = tilted;
    }
    return selector;
  }
}
