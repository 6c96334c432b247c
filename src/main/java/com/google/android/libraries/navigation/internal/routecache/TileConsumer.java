/*
 * Receives tile coordinates, one tile per call.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.libraries.navigation.internal.stroke.TileCoord;

public interface TileConsumer {
  void onTile(TileCoord tile);
}
