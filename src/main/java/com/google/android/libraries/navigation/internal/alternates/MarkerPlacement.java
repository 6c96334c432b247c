package com.google.android.libraries.navigation.internal.alternates;

import com.google.android.apps.gmm.map.api.model.LabelPath;

/**
 * Holds a {@link LabelPath} and an optional rotation, unset until {@link #setRotation} is called.
 */
public class MarkerPlacement {

  public MarkerPlacement(LabelPath location) {
    this.location = location;
    rotation = null;
  }

  public final LabelPath location;

  /**
   * Stays null until setRotation is called. Check before unboxing.
   */
  public Float rotation;

  public final void setRotation(float degreesRotation) {
    this.rotation = degreesRotation;
  }
}
