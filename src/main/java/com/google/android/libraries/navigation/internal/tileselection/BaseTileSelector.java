/*
 * Shared base for the tile selectors: it holds the viewport and settings and asks
 * settings.mapperFor for a LevelMapper for a focus point on every call. mapToLevel, getChildTiles
 * and getTileScale all answer through that mapper. Subclasses use changeCount and lastState to
 * detect and report changes, and use sortByDistance to order their output.
 */
package com.google.android.libraries.navigation.internal.tileselection;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.Viewport;
import com.google.android.apps.gmm.renderer.LabelState;
import com.google.android.libraries.navigation.internal.tile.LevelMapper;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.tile.TileSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseTileSelector
  implements TileSelector
{
  public final Viewport viewport;
  public TileSettings settings;
  /**
   * Raised by subclasses when a recomputed selection contains new tiles, and returned from
   * selectTiles so callers can compare values between calls.
   */
  public long changeCount = 0L;
  /**
   * Label state of the last full recomputation; subclasses compare it by reference to decide
   * whether to recompute.
   */
  public LabelState lastState = null;
  /**
   * One comparator is shared, and its center is reset before each sort, so sorts must not run at
   * the same time; subclasses call it from synchronized methods.
   */
  private final TileDistanceComparator distanceComparator = new TileDistanceComparator();
  
  protected BaseTileSelector(Viewport viewport, TileSettings settings)
  {
    this.viewport = viewport;
    this.settings = settings;
  }
  
  @Override
  public final TileCoord mapToLevel(TileCoord source, IntPoint focus)
  {
    int destZoom = levelMapper(focus).ancestorZoom(source.zoom);
    // A negative zoom from the mapper means there is no ancestor level, and that is reported as
    // null.
    if (destZoom < 0)
    {
      return null;
    }
    
    return source.getAncestor(destZoom);
  }
  
  @Override
  public final List<TileCoord> getChildTiles(TileCoord parent, IntPoint focus)
  {
    List<TileCoord> children = new ArrayList<TileCoord>();
    int destZoom = levelMapper(focus).childZoom(parent.zoom);
    // A negative child zoom yields an empty list, which callers treat as "no finer level".
    if (destZoom < 0)
    {
      return children;
    }
    
    int zoomDiff = destZoom - parent.zoom;
    // Each level of difference doubles both axes. From zoom 3 to zoom 5, zoomDiff is 2 and size is
    // 4, so tile (x 1, y 2) gives x 4..7 and y 8..11, 16 tiles added row by row.
    int size = 1 << zoomDiff;
    for (int r = 0; r < size; r++) {
      for (int c = 0; c < size; c++) {
        children.add(new TileCoord(destZoom, (parent.x << zoomDiff) + c, (parent.y << zoomDiff) + r, parent.variant));
      }
    }
    
    return children;
  }
  
  protected final void sortByDistance(List tiles, IntPoint center)
  {
    // A list of zero or one tile is already in order, so the comparator is not touched.
    if (tiles.size() > 1) {
      this.distanceComparator.setCenter(center);
      Collections.sort(tiles, this.distanceComparator);
    }
  }
  
  @Override
  public final float getTileScale(IntPoint focus)
  {
    return levelMapper(focus).tileScale();
  }
  
  protected final LevelMapper levelMapper(IntPoint focus)
  {
    return this.settings.mapperFor(focus, this.viewport);
  }
}
