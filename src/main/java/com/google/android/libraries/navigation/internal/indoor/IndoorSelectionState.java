package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.stroke.TileCoord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Wrapper state passed between {@link IndoorTileSelector#selectTiles} and {@link
 * IndoorTileSelector#drainTiles}. It's necessary to bundle these fields because they need to stay
 * synchronized.
 */
final class IndoorSelectionState {
  /** The current set of tiles, as retrieved from the unwrapped tile provider. */
  public List<TileCoord> tiles = new ArrayList<>();

  /** The focused-level {@link TileCoord}s returned by {@link IndoorTileSelector#selectTiles}. */
  public Set<TileCoord> visibleTiles = new HashSet<>();

  /** Focused-level {@link TileCoord}s of default levels at or below the active zoom limit. */
  public Set<TileCoord> activeTiles = new HashSet<>();

  /** {@link TileCoord}s for the other levels of the active building. */
  public Set<TileCoord> pendingTiles = new HashSet<>();

  /** The version of the current selection. */
  public long version;

  /** The last value we got of delegate.selectTiles. */
  public long lastZoom;

  /**
   * lastZoom starts at -1, the same value updateTiles stores below zoom 14. version starts at 0
   * and is only ever incremented, once per recompute.
   */
  IndoorSelectionState() {
    version = 0;
    lastZoom = -1;
  }
}
