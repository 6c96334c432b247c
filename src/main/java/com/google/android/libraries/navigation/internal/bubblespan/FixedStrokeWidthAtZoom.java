/*
 * Immutable pair of a stroke width in dp and a zoom level, returned by
 * StrokeWidthAtZoomLevel.create, with equality based on those two values.
 */
package com.google.android.libraries.navigation.internal.bubblespan;

/**
 * Trivial implementation of {@link StrokeWidthAtZoomLevel} with fixed stroke size and zoom.
 */
final class FixedStrokeWidthAtZoom extends StrokeWidthAtZoomLevel {

  private final int strokeWidthDp;
  private final int zoom;

  FixedStrokeWidthAtZoom(int strokeWidthDp, int zoom) {
    this.strokeWidthDp = strokeWidthDp;
    this.zoom = zoom;
  }

  @Override
  public int getStrokeWidthDp() {
    return strokeWidthDp;
  }

  @Override
  public int getZoom() {
    return zoom;
  }

  @Override
  public boolean equals(Object o) {
    // Compares through the getters, so it equals any StrokeWidthAtZoomLevel with the same width
    // and zoom, not only this class.
    if (o == this) {
      return true;
    } else if (o instanceof StrokeWidthAtZoomLevel) {
      StrokeWidthAtZoomLevel that = (StrokeWidthAtZoomLevel) o;
      return this.strokeWidthDp == that.getStrokeWidthDp() && this.zoom == that.getZoom();
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Folds in the width, then the zoom, by xor with a multiply between them, so the order of the
    // two fields affects the hash.
    int h = 0xF4243;
    h ^= this.strokeWidthDp;
    h *= 0xF4243;
    h ^= this.zoom;
    return h;
  }

  @Override
  public String toString() {
    return "StrokeWidthAtZoomLevel{strokeWidthDp="
        + strokeWidthDp
        + ", zoom="
        + zoom
        + "}";
  }
}
