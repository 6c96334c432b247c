/*
 * Declares byte-level routing operations, a tile count and a hook that runs tile work and returns
 * its result. NoOpOfflineRouting returns empty arrays and a zero count for them.
 */
package com.google.android.apps.gmm.offline.routing;

import com.google.android.libraries.navigation.internal.zt.bt;

public interface RoutingEngine {

  /**
   * Interface fields are implicitly public static final; this one holds the number of the
   * MAX_ZOOM_LEVEL tile constant.
   */
  final int maxZoomLevel =
      com.google.android.libraries.navigation.internal.tiles2.TileProtos.TileOptions.TileConstants
          .MAX_ZOOM_LEVEL.number;

  public byte[] buildRouteBytes(String fromTile, String toTile, int destinationTileX,
      int destinationTileY, int zoomLevel);

  public byte[] buildTileBytes(byte[] generator, byte[] subdivideFlags, byte[] outputBuffer,
      byte[] inputBuffer, int inputOffset);

  public byte[] processBytes(byte[] buffer);

  public byte[] createBytes(int position);

  public long getTileCount();

  public <T> T runTileWork(bt<T> runnable);
}
