/*
 * Holds two projections for a tile: min from ViewProjection.forTile and max from forTileZoom;
 * AreaRenderer passes max to every renderable it builds.
 */
package com.google.android.libraries.navigation.internal.area;

import com.google.android.libraries.navigation.internal.rendering2.ViewProjection;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;

/**
 * Pair of {@link ViewProjection} instances built for a tile.
 */
final class ViewScale {
  public ViewProjection min;
  public ViewProjection max;

  ViewScale(TileCoord origin){
    this.min = ViewProjection.forTile(origin);
    this.max = ViewProjection.forTileZoom(origin);
    ViewProjection.forTileWithScale(origin, 1f);
    ViewProjection.forTileWithScale(origin, (float) Math.pow(2, 18 - origin.zoom));
  }


}
