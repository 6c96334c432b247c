package com.google.android.libraries.navigation.internal.markers;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.tiles.StyleSource;
import com.google.android.libraries.navigation.internal.tiles.TileStore;

/** Provides a transformation on {@link TileStore}. */
public interface Overlay {
  /** Returns the tile store transformed around the given point. */
  public TileStore applyTransform(TileStore tileStore,
      LatLngPoint centerPoint);

  /** The overlay's current style source. */
  public StyleSource getStyleSource();

  /** Notifies the source that the overlay has been enabled/disabled. */
  public void setEnabled(boolean enabled);

  /** The overlay's current opacity. */
  float getOpacity();

  /** Whether the overlay is currently visible. */
  boolean isVisible();
}
