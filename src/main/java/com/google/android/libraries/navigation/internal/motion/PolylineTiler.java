/*
 * Clips polyline segments to an enlarged view box and rescales the results for the current zoom,
 * keeping the box and the scale so isViewportChanged can tell when a new pass is needed.
 * computeTiles splits each segment according to where the view box lies in x and clips the pieces
 * with PolylineClipper, carrying per-point flags when present. It then replaces each output entry
 * with its SegmentScaler copy.
 */
package com.google.android.libraries.navigation.internal.motion;

import com.google.android.apps.gmm.map.api.model.BoundingBox;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.PolylineClipper;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;

import java.util.ArrayList;
import java.util.List;

public final class PolylineTiler {
  /**
   * Box from the last computeTiles call; null until the first call, which makes isViewportChanged
   * return true.
   */
  public BoundingBox viewport;

  private final SegmentScaler tileKeyFactory = SegmentScaler.INSTANCE;
  /**
   * Holds the scale passed as zoomScale to the last computeTiles, not a zoom level.
   */
  private float lastZoomLevel;

  final boolean isViewportChanged(LayerStore layerStore) {
    if (this.viewport == null) {
      return true;
    }
    float zoomDelta = layerStore.getScale();
    // With a last scale of 4.0, a new scale of 9.0 or 1.5 reports a change; 3.0 or 7.0 does not,
    // and then only a view center outside the box does.
    if (zoomDelta > this.lastZoomLevel * 2.0f || zoomDelta < this.lastZoomLevel / 2.0f) {
      return true;
    }
    return !this.viewport.contains(layerStore.getVisibleRegion().getCenter());
  }

  final void computeTiles(
      float zoom, BoundingBox worldBoundingBox, float zoomScale, PolylineSegment segment, List<PolylineSegment> destTilesList) {
    if (this.viewport == null) {
      this.viewport = new BoundingBox(new IntPoint(), new IntPoint());
    }
    float worldEps = 536870912;
    IntPoint min = worldBoundingBox.min;
    IntPoint max = worldBoundingBox.max;
    List<PolylineSegment> toExport;
    boolean[] flipLngs = new boolean[2];
    flipLngs[0] = false;
    flipLngs[1] = true;
    boolean flipLng;
    // max.x at or above worldEps uses subdivide(true), min.x at or above -worldEps uses the
    // default split, and anything else uses subdivide(false); only the default split leaves
    // flipLng false.
    if (max.x >= (int) worldEps) {
      toExport = segment.subdivide(true);
      flipLng = flipLngs[1];
    } else if (min.x >= -(int) worldEps) {
      toExport = segment.subdivideDefault();
      flipLng = flipLngs[0];
    } else {
      toExport = segment.subdivide(false);
      flipLng = flipLngs[1];
    }
    int width = worldBoundingBox.width();
    int height = worldBoundingBox.height();

    // Too large to clip: pass the segments through unclipped.
    if (width > 119304647 || height > 119304647) {
        // Add unclipped tiles and update viewport.
        destTilesList.addAll(toExport);
        // In this branch the viewport is the view box itself, without enlargement.
        this.viewport.set(min, max);
    } else {
        // The box grows by four times its size on each side: a 1000 by 500 view becomes 9000 by
        // 4500. The corners are wrapped only after the default split.
        IntPoint offset = new IntPoint(width * 4, height * 4);
        min = min.minus(offset);
        max = max.plus(offset);
        if (!flipLng) {
          min.wrapInto(min);
          max.wrapInto(max);
        }
        this.viewport.set(min, max);
        PolylineClipper clipMap = new PolylineClipper(this.viewport);
        List<LabelPath> paths = new ArrayList<>();
        List<long[]> flags = new ArrayList<>();
        for (PolylineSegment parent : toExport) {
          long[] parentFlags = parent.toLongArray();
          // Unflagged parents use the plain clip; flagged ones clip the path and packed flags
          // together, and flags.get(k) belongs to paths.get(k).
          if (parentFlags == null) {
            clipMap.clip(parent.point, paths);
            for (LabelPath point : paths) {
              destTilesList.add(new PolylineSegment(point));
            }
          } else {
            clipMap.clipWithFlags(parent.point, parentFlags, paths, flags);
            for (int path = 0; path < paths.size(); path += 1) {
              PolylineSegment child = new PolylineSegment(paths.get(path), flags.get(path));
              destTilesList.add(child);
            }
          }
          // Both buffers are cleared after each parent because the clipper appends to them.
          paths.clear();
          flags.clear();
        }
    }
    // The scale comes from zoom + 1: a zoom of 10.7 gives 11, and (2 << 19) / 256 = 4096.
    int scale = zoomScale((int) zoom + 1);
    for (int i = 0; i < destTilesList.size(); i += 1) {
      PolylineSegment tile = destTilesList.get(i);
      PolylineSegment positionTile = SegmentScaler.scale(tile, scale);
      destTilesList.set(i, positionTile);
    }
    // Stored for the next isViewportChanged check.
    this.lastZoomLevel = zoomScale;
  }

  private static int zoomScale(int i) {
    // Subtraction binds tighter than the shift, so this is 2 << (30 - i), divided by 256
    // afterwards.
    return (2 << 30 - i) / 256;
  }
}
