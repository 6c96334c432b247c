/*
 * Declares a tile that exposes its coordinates, index and bounds, with read and write access to
 * its position and image so callers can change both after creation.
 */
package com.google.android.libraries.navigation.internal.stroke;

/**
 * A single tile with its coordinates, bounds, position and image.
 */
public interface TileSource {

  com.google.android.apps.gmm.map.api.model.u getPosition();

  int getIndex();

  com.google.android.apps.gmm.map.api.model.x getBounds();

  TileCoord getCoords();

  com.google.android.libraries.navigation.internal.hi.f_2.b getImage();

  void setImage(com.google.android.libraries.navigation.internal.hi.f_2.b image);

  void setPosition(com.google.android.apps.gmm.map.api.model.u position);
}
