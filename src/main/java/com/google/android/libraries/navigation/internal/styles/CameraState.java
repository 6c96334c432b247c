package com.google.android.libraries.navigation.internal.styles;

/** Mutable style, transform and bounds values with an optional pending id. */
public final class CameraState {
  /** Style values. */
  public int       styleId;
  public int       styleAlpha;
  public int       styleLayer;
  public boolean   visible;
  public boolean   clipped;

  /** Camera transform; {@code metricsSet} becomes true once it is written. */
  public boolean   metricsSet;
  public int       scaleX;
  public int       scaleY;
  public int       pivotX;
  public int       pivotY;
  public int       rotation;

  /** Bounds and zoom level; {@code boundsSet} becomes true once they are written. */
  public boolean   boundsSet;
  public int       boundsLeft;
  public int       boundsTop;
  public int       boundsRight;
  public int       boundsBottom;
  public int       boundsZoom;
  /**
   * Boxed so that null can mean no id was ever set, which is distinct from an id of 0.
   */
  private Integer pendingId = null;

  /**
   * Defaults: style values are zero, visible and clipped are on, and neither transform nor bounds
   * is marked as written.
   */
  public CameraState() {
    styleId = 0;
    styleAlpha = 0;
    styleLayer = 0;
    visible = true;
    clipped = true;
    boundsSet = false;
    metricsSet = false;
  }

  /** Sets the style values. */
  public void setStyle(int id, int alpha, int layer, boolean vis, boolean clip) {
    styleId = id;
    styleAlpha = alpha;
    styleLayer = layer;
    visible = vis;
    clipped = clip;
  }

  /** Sets the camera transform. The last argument is not stored. */
  public void setMetrics(int sx, int sy, int px, int py, int rot, int flags) {
    scaleX = sx;
    scaleY = sy;
    pivotX = px;
    pivotY = py;
    rotation = rot;
    // Nothing in this class clears this flag again, so once the transform is written it stays set.
    metricsSet = true;
  }

  /** Sets the bounds and zoom. The last argument is not stored. */
  public void setBounds(int left, int top, int right, int bottom, int zoom, int unused) {
    boundsLeft = left;
    boundsTop = top;
    boundsRight = right;
    boundsBottom = bottom;
    boundsZoom = zoom;
    // Bounds behave like the transform: once written, boundsSet stays true.
    boundsSet = true;
  }

  /** Returns the pending id, or 0 if none has been set. */
  public int getPendingId() {
    // Also returns 0 when no id was set, so use hasPendingId to tell the two cases apart.
    return pendingId == null ? 0 : pendingId;
  }

  /** Returns {@code true} if a pending id has been set. */
  public boolean hasPendingId() {
    return pendingId != null;
  }

  /** Stores the pending id. */
  public void setPendingId(int id) {
    pendingId = id;
  }
}
