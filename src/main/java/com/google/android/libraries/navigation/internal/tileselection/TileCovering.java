/*
 * Builds an ordered set of tiles to query by walking from root tiles toward coarser levels through
 * the selector's mapToLevel. At chosen points it moves the current level's tiles into
 * queriedTiles, using a budget of at most 8 tiles over at most three passes. Corner tiles of the
 * roots' extent are remapped alongside and merged in once the set is small or level 3 is reached.
 * Sets of two tiles or fewer are widened to their neighbors before the next remap.
 */
package com.google.android.libraries.navigation.internal.tileselection;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.collect.Sets;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TileCovering
{
  /**
   * Tiles with no ancestor are dropped, and tiles that map to the same ancestor collapse, so the
   * set can shrink.
   */
  private static Set<TileCoord> remapTiles(TileSelector tileSelector, Set<TileCoord> tiles, IntPoint mapCenter)
  {
    Set si = new LinkedHashSet();
    Iterator iterator = tiles.iterator();
    while (iterator.hasNext()) {
      TileCoord tile = (TileCoord)iterator.next();
      TileCoord mappedTile = tileSelector.mapToLevel(tile, mapCenter);
      if (mappedTile != null)
        si.add(mappedTile);
    }
    return si;
  }
  
  private static Set<TileCoord> cornerTiles(Set<TileCoord> tiles)
  {
    Set si = new LinkedHashSet();
    if (tiles.isEmpty())
      return si;
    TileCoord sample = (TileCoord)tiles.iterator().next();
    int zoom = sample.zoom;
    int n = 1 << zoom;
    // n is the tile count per axis, nm masks x back into 0..n-1, and nh is half the width.
    int nm = n - 1;
    int nh = n >> 1;
    int mx = sample.x;
    for (TileCoord tile : tiles) {
      mx = Math.min(mx, tile.x);
    }
    
    // Tiles spread over more than half the world in x are treated as wrapping around.
    boolean wrap = false;
    for (Iterator iterator = tiles.iterator(); iterator.hasNext();) {
      TileCoord tile = (TileCoord)iterator.next();
      if (tile.x - mx >= nh) {
        wrap = true;
        break;
      }
    }
    
    int min_x = 1 << zoom;
    int min_y = min_x;
    int max_x = 0;
    int max_y = 0;
    for (TileCoord tile : tiles) {
      int tx = tile.x;
      // When the tiles wrap, x values below half are shifted by n so the range runs across the
      // seam. At zoom 3 (n 8), x values 1 and 7 wrap because 7-1>=4; 1 becomes 9, giving min 7 and
      // max 9, and 9&7 yields corner x 1.
      if ((wrap) && (tx < nh))
        tx += n;
      min_x = Math.min(min_x, tx);
      max_x = Math.max(max_x, tx);
      min_y = Math.min(min_y, tile.y);
      max_y = Math.max(max_y, tile.y);
    }
    
    // The variant of the first tile is used for every corner.
    LevelId level = sample.variant;
    
    // Up to four corners; duplicates collapse when min equals max.
    si.add(new TileCoord(zoom, min_x & nm, min_y, level));
    si.add(new TileCoord(zoom, min_x & nm, max_y, level));
    si.add(new TileCoord(zoom, max_x & nm, min_y, level));
    si.add(new TileCoord(zoom, max_x & nm, max_y, level));
    
    return si;
  }
  
  private static Set<TileCoord> neighborTiles(Set<TileCoord> tiles)
  {
    Set si = new LinkedHashSet();
    for (TileCoord tile : tiles) {
      int n = 1 << tile.zoom;
      int nm = n - 1;
      for (int dx = -1; dx <= 1; dx++)
        for (int dy = -1; dy <= 1; dy++) {
          int y = tile.y + dy;
          if ((y >= 0) && (y < n))
          {
            // x wraps with the mask, while y values outside 0..n-1 are skipped. At zoom 2, tile x
            // 0 with dx -1 gives (0-1+4)&3 = 3.
            int x = tile.x + dx + n & nm;
            
            si.add(new TileCoord(tile.zoom, x, y, tile.variant));
          }
        }
    }
    
    return si;
  }
  
  /**
   * Tiles already in dst use no budget; the remaining budget is returned.
   */
  private static int moveTiles(Set<TileCoord> src, Set<TileCoord> dst, int max)
  {
    for (TileCoord tile : src) {
      if (max == 0)
        break;
      if (dst.add(tile)) {
        max--;
      }
    }
    return max;
  }
  
  // Walks up the levels from the roots and moves tiles into queriedTiles until the budget is used.
  public static LinkedHashSet<TileCoord> selectTiles(TileSelector tileSelector, int maxLevel, Collection<TileCoord> roots, IntPoint center, int maxTileCount, LinkedHashSet<TileCoord> queriedTiles)
  {
    // A negative budget or one above 8 becomes 8.
    if ((maxTileCount < 0) || (maxTileCount > 8))
    {
      maxTileCount = 8;
    }
    
    // When the caller passes a set, it is extended rather than replaced.
    if (queriedTiles == null) {
      queriedTiles = new LinkedHashSet<TileCoord>();
    }
    Set tiles = Sets.newLinkedHashSet(roots);
    Set corners = cornerTiles(tiles);
    
    Set current = remapTiles(tileSelector, tiles, center);
    Set current_corners = remapTiles(tileSelector, corners, center);
    
    int pass = 0;
    for (int level = 1; (!current.isEmpty()) && (maxTileCount > 0) && (level <= maxLevel) && (pass < 3); 
        
      level++)
    {
      TileCoord first = (TileCoord)current.iterator().next();
      // Tiles are moved only while the current level's zoom, taken from its first tile, is 13 or
      // less.
      if (first.zoom <= 13)
      {
        // The first pass happens once the set holds at most two tiles or the level reaches 4. The
        // second pass needs level 4, and the third needs level 6.
        if (((pass <= 0) && (current.size() <= 2)) || ((pass < 2) && (level >= 4)) || ((pass < 3) && (level >= 6)))
        {
          int remaining = moveTiles(current, queriedTiles, maxTileCount);
          // A pass counts only if at least one tile was actually moved.
          if (maxTileCount != remaining)
          {
            pass++;
          }
          maxTileCount = remaining;
        }
      }
      
      // The corners are merged once and then dropped.
      if ((current_corners != null) && ((current.size() <= 2) || (level >= 3))) {
        current.addAll(current_corners);
        current_corners = null;
      }
      
      if (current.size() <= 2) {
        current = neighborTiles(current);
      }
      // The corners are remapped in step with current, so both sit at the same level when they are
      // merged.
      if (current_corners != null) {
        current_corners = remapTiles(tileSelector, current_corners, center);
      }
      current = remapTiles(tileSelector, current, center);
    }
    
    return queriedTiles;
  }
}
