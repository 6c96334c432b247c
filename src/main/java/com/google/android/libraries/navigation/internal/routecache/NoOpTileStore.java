/*
 * TileStore that holds nothing: it reports itself empty, never has or returns a tile, treats no
 * source as stale, and silently drops every put and delete.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.stroke.TileSource;
import com.google.android.libraries.navigation.internal.tilestore.TileStore;

final class NoOpTileStore implements TileStore {
  @Override
  public final boolean isEmpty() {
    return true;
  }

  @Override
  public final TileSource getTile(TileCoord tile) {
    // Callers get null rather than an exception here, so they must handle a missing tile.
    return null;
  }

  @Override
  public final boolean hasTile(TileCoord tile) {
    return false;
  }

  @Override
  public final boolean isStale(TileSource source) {
    return false;
  }

  @Override
  public final void putTile(TileCoord tile, TileSource model) {
  }

  @Override
  public final void deleteTile(TileCoord tile) {
  }
}
