package com.google.android.libraries.navigation.internal.bubblespan;

/**
 * Represents a stroke thickness in dp to be used at a particular zoom level.
 */
public abstract class StrokeWidthAtZoomLevel {

  /** Creates a new immutable instance */
  public static StrokeWidthAtZoomLevel create(int strokeWidthDp, int zoom) {
    // Values are stored as given, with no range check. Equal width and zoom make equal instances.
    return new FixedStrokeWidthAtZoom(strokeWidthDp, zoom);
  }

  /** Returns the stroke thickness in dp. */
  public abstract int getStrokeWidthDp();

  /** Returns the zoom level to use this stroke thickness at. */
  public abstract int getZoom();
}
