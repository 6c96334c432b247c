/*
 * Holds the polylines of several path groups and, on each viewport change, clips them with
 * PolylineTiler and feeds the pieces to the view model group by group. The constructor flattens
 * every group's paths into one segments array in group order and makes one output list per group,
 * and onResult walks both in step. onStop hands the unclipped paths to the view model.
 */
package com.google.android.libraries.navigation.internal.motion;

import com.google.android.apps.gmm.map.api.model.BoundingBox;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.stroke.PathGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PolylineBatch implements Listener {
  private final DashboardViewModel viewModel;
  private final PathGroup[] tiles;
  private final PolylineSegment[] segments;

  /**
   * One reusable list per group, at the same index as in tiles, holding that group's clipped
   * pieces from the last onResult.
   */
  private final List segmentsByTile;

  PolylineBatch(DashboardViewModel dashboardViewModel, PathGroup[] groups) {
    this.viewModel = dashboardViewModel;
    this.tiles = groups;
    // Counts the paths of all groups: groups with 2 and 3 paths give five segments, indexes 0 to 1
    // for the first group and 2 to 4 for the second.
    int i2 = 0;
    for (PathGroup group : groups) {
      i2 += group.paths.length;
    }
    this.segments = new PolylineSegment[i2];
    this.segmentsByTile = new ArrayList(groups.length);
    int i3 = 0;
    for (PathGroup group : groups) {
      this.segmentsByTile.add(new ArrayList());
      for (LabelPath labelPath : group.paths) {
        this.segments[i3] = new PolylineSegment(labelPath);
        i3++;
      }
    }
  }

  @Override
  public final void onStop() {
    // Gathers the whole unclipped path of every segment, in flattened order, and passes them in
    // one call.
    ArrayList arrayList = new ArrayList();
    for (PolylineSegment polylineSegment : this.segments) {
      arrayList.add(polylineSegment.point);
    }
    this.viewModel.setPaths(arrayList);
  }

  @Override
  public final void onResult(LayerStore layerStore, PolylineTiler polylineTiler) {
    // The lists are cleared first because computeTiles appends to them.
    Iterator it = this.segmentsByTile.iterator();
    while (it.hasNext()) {
      ((List) it.next()).clear();
    }
    // Camera values are read once so every segment in this pass is clipped against the same view.
    float zoom = layerStore.getZoom();
    BoundingBox worldBoundingBox = layerStore.getVisibleRegion().bounds;
    float scale = layerStore.getScale();
    // segmentIndex carries on across groups, following the flattened order built in the
    // constructor.
    int segmentIndex = 0;
    for (int j = 0; j < this.tiles.length; j++) {
      PathGroup group = this.tiles[j];
      // The group is made current and its segments begun before any addSegment call for it.
      this.viewModel.setCurrentGroup(group);
      this.viewModel.beginSegments();
      List list = (List) this.segmentsByTile.get(j);
      int segmentsPerStyle = group.paths.length;
      int end = segmentIndex + segmentsPerStyle;
      while (segmentIndex < end) {
        polylineTiler.computeTiles(zoom, worldBoundingBox, scale, this.segments[segmentIndex], list);
        segmentIndex++;
      }
      Iterator it2 = list.iterator();
      while (it2.hasNext()) {
        this.viewModel.addSegment((PolylineSegment) it2.next());
      }
    }
  }
}
