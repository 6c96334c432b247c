/*
 * Extends RoutingEngine with callbacks for finished tile ranges, finished single tiles and
 * received data chunks.
 */
package com.google.android.apps.gmm.offline.routing;

public interface OfflineRoutingCallback extends RoutingEngine {

  void onTileRangeDone(long startingTile, long endingTile);

  void onTileDone(long tileId);

  void onDataReceived(byte[] data, int offset, long tileId);
}
