/*
 * Orders tiles with the finer zoom first. Tiles at the same zoom are ordered by Manhattan distance
 * from the point set by setCenter to the point 536870912 >> zoom away from each tile's origin on
 * both axes. setCenter must be called before sorting.
 */
package com.google.android.libraries.navigation.internal.tileselection;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;

import java.util.Comparator;

public final class TileDistanceComparator
  implements Comparator
{
  private int originX;
  private int originY;
  
  public final void setCenter(IntPoint point)
  {
    this.originX = point.x;
    this.originY = point.y;
  }
  
  private final int compareDistance(TileCoord a, TileCoord b)
  {
    int az = a.zoom;
    int bz = b.zoom;
    if (az != bz) {
      // Returning bz - az puts a zoom 15 tile before a zoom 12 tile.
      return bz - az;
    }
    
    int aStamp = 536870912 >> az;
    int aCenterX = a.originX + aStamp;
    int aCenterY = a.originY + aStamp;
    
    int bStamp = 536870912 >> bz;
    int bCenterX = b.originX + bStamp;
    int bCenterY = b.originY + bStamp;
    
    int aDistance = Math.abs(aCenterX - this.originX) + Math.abs(aCenterY - this.originY);
    int bDistance = Math.abs(bCenterX - this.originX) + Math.abs(bCenterY - this.originY);
    return aDistance - bDistance;
  }
  
  @Override
  public final int compare(Object a, Object b)
  {
    return compareDistance((TileCoord)a, (TileCoord)b);
  }
}
