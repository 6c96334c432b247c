/*
 * Creates a tile selector for a viewport; the default factory chooses the selector type by the
 * tilted flag.
 */
package com.google.android.libraries.navigation.internal.tileselection;

import com.google.android.apps.gmm.map.api.model.Viewport;

public abstract interface TileSelectorFactory
{
  public abstract TileSelector createSelector(Viewport viewport, int extraScreenPixels, boolean tilted);
}
