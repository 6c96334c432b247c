/*
 * Holds a full-size rect fixed at construction, optional visible and padded rects that fall back
 * to it when read, and a marker list copied on demand. A single listener is told when applyRects
 * changes either rect.
 */
package com.google.android.libraries.navigation.internal.camera3;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.base.Objects;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.marker.Marker;

import java.util.ArrayList;
import java.util.List;

/** A map's current viewport. */
public final class Viewport {

  private final List<Marker> internalOnlyMarkers = new ArrayList<>();

  private ChangeListener listener;
  private Rect paddedRect;
  private Rect visibleRect;
  private ImmutableList<Marker> markers;
  private final Rect fullRect;

  public Viewport(int width, int height) {
    this.fullRect = new Rect(0, 0, width, height);
  }

  public synchronized void setListener(ChangeListener listener) {
    this.listener = listener;
  }

  /**
   * Reports the padded rect. When none is set, the full rect is stored in it, so later calls
   * return that same Rect object.
   */
  public synchronized Rect getVisibleRect() {
    if (paddedRect == null) {
      paddedRect = fullRect;
    }
    return paddedRect;
  }

  @Deprecated
  public synchronized Rect getBounds() {
    if (visibleRect == null) {
      visibleRect = fullRect;
    }
    return visibleRect;
  }

  /** Returns an immutable copy of the markers, made on the first call. */
  public synchronized ImmutableList<Marker> getMarkers() {
    ImmutableList<Marker> myMarkers = markers;
    if (myMarkers == null) {
      markers = myMarkers = ImmutableList.copyOf(internalOnlyMarkers);
    }
    return myMarkers;
  }

  /** Returns a copy of the current state of this viewport. */
  public synchronized Viewport copy() {
    Viewport copy = new Viewport(fullRect.width(), fullRect.height());
    // Passes the raw fields, so an unset rect stays null in the copy and still falls back on read.
    // The copy has no listener, so nothing is notified.
    copy.applyRects(this.visibleRect, this.paddedRect);
    return copy;
  }

  private void applyRects(Rect visibleRect, Rect paddedRect) {
    final boolean rectChanged;
    final ChangeListener listener;
    // Compares and stores under the lock but calls onChange after leaving it, so the listener runs
    // without holding this viewport's lock.
    synchronized (this) {
      // The listener is told only when either rect differs by equality from the stored one.
      rectChanged =
          !Objects.equal(visibleRect, this.visibleRect)
              || !Objects.equal(paddedRect, this.paddedRect);
      this.visibleRect = visibleRect;
      this.paddedRect = paddedRect;
      listener = this.listener;
    }
    if (rectChanged && listener != null) {
      listener.onChange();
    }
  }
}
