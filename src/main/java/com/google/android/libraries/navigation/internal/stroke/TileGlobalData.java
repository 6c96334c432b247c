/*
 * Bundles a tile's coordinates, style table, generation number and request and response info, and
 * builds its tile data once in the constructor from the tile's origin, relative zoom and those two
 * infos. The copy constructor runs that same construction, so a copy gets a new tile data object
 * instead of sharing the source's. Render state is the only mutable field and starts at bc.c_3 in
 * every instance, copies included.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.apps.gmm.map.api.model.s;
import com.google.android.apps.gmm.map.api.model.x0;
import com.google.android.apps.gmm.map.api.model.y;
import com.google.android.libraries.navigation.internal.adm.bc;
import com.google.android.libraries.navigation.internal.adm.da;
import com.google.android.libraries.navigation.internal.adm.db;

/** Data about a tile at a specific generation. */
public final class TileGlobalData {

  /** The coordinates of the tile. */
  public final TileCoord coords;

  public final StyleTable source;

  public final int generation;

  public final da requestInfo;

  public final db responseInfo;

  /** Reference to the tile data, built from the coordinates and request and response info. */
  public final x0 tileData;

  /** Mutable render state of the tile. */
  public bc renderState = bc.c_3;

  public TileGlobalData(
      TileCoord coords,
      StyleTable source,
      int generation,
      da requestInfo,
      db responseInfo) {
    this.coords = coords;
    this.source = source;
    this.generation = generation;
    this.requestInfo = requestInfo;
    this.responseInfo = responseInfo;
    // Origin and relative zoom come from TileCoord, where relativeZoom is 18 minus the zoom level,
    // so 4 at zoom 14.
    y img =
        new y(
            coords.originX, coords.originY, coords.relativeZoom, requestInfo, responseInfo);
    this.tileData = new s(img);
  }

  @Override
  public final String toString() {
    String coordString = String.valueOf(coords);
    int genString = generation;
    // The capacity is only a size hint for the fixed text plus the coordinate string; the builder
    // grows if it is too small.
    return new StringBuilder(38 + String.valueOf(coordString).length())
        .append("TileGlobalData{ coords ").append(coordString)
        .append(" @ ").append(genString).append("}").toString();
  }

  public TileGlobalData(TileGlobalData src) {
    this(src.coords, src.source, src.generation, src.requestInfo, src.responseInfo);
  }
}
