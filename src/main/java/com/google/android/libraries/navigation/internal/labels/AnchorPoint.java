/*
 * Mutable holder that pairs a Pointer anchor with an x/y float offset; the no-argument form starts
 * with a null anchor and zero offsets.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.core.Pointer;

public final class AnchorPoint {
  public float offsetX;
  public float offsetY;
  public Pointer anchor = null;
  
  public AnchorPoint() {}
  
  /**
   * Shallow copy: afterwards both holders refer to the same Pointer instance.
   */
  public final void copyFrom(AnchorPoint other) {
    this.offsetX = other.offsetX;
    this.offsetY = other.offsetY;
    this.anchor = other.anchor;
  }
  
  public AnchorPoint(Pointer anchor, float offsetX, float offsetY) {
    this.anchor = anchor;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }
}
