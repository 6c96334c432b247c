package com.google.android.libraries.navigation.internal.stroke;

/** Interface for an object that supplies a tile coordinate. */
public interface TileCoordProvider {
  /**
   * Same signature as TileSource.getCoords, so one class can implement both.
   */
  TileCoord getCoords();
}
