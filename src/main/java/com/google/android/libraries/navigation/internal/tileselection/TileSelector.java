/*
 * Selects tiles for a camera state: selectTiles fills out and returns a long, which the
 * implementations here use as a change counter. The other methods map tiles between levels and
 * give a tile scale for a focus point.
 */
package com.google.android.libraries.navigation.internal.tileselection;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;

import java.util.List;

public abstract interface TileSelector
{
  public abstract long selectTiles(LayerStore layerStore, List<TileCoord> out);
  
  public abstract TileCoord mapToLevel(TileCoord tile, IntPoint focus);
  
  public abstract List<TileCoord> getChildTiles(TileCoord tile, IntPoint focus);
  
  public abstract float getTileScale(IntPoint focus);
}
