package com.google.android.libraries.navigation.internal.tilerequest;

/** Handles the responses for individual {@link TileRequest}s. */
public interface TileListener {
  /**
   * TileLoader calls either this or onTileFailed once for each queued request, including
   * duplicates.
   */
  void onTileLoaded(TileData tile);

  void onTileFailed(com.google.android.libraries.navigation.internal.nn.o_2 failureStatus);
}
