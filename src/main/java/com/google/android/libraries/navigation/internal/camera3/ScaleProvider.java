package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.apps.gmm.map.api.model.IntPoint;

/** Provides the scale of the map. */
public interface ScaleProvider {
  /** Returns the scale of the map at {@code projectedPosition}. */
  float getScaleAt(IntPoint projectedPosition);

  /** Returns the scale of the map. */
  float getScale();
}
