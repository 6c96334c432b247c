package com.google.android.libraries.navigation.internal.indoormodel;

import com.google.android.apps.gmm.map.api.model.AppModule;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.IntRect;
import com.google.android.apps.gmm.map.api.model.Shape;

/**
 * A BuildingOutline consists of a building and the geometry of its outline. This is an immutable
 * class.
 */
public final class BuildingOutline {

  /** The outline of the building. */
  public final Shape geometry;

  /** Specify the building associated with this outline. */
  public final Building building;

  /** An empty outline. */
  public static final BuildingOutline EMPTY =
      new BuildingOutline(null, new IntRect(new IntPoint(), new IntPoint()));

  /** The center, memoized. */
  private IntPoint cachedCenter = null;

  /** Construct a new BuildingOutline instance. */
  public BuildingOutline(Building building, Shape geometry) {
    this.building = building;
    this.geometry = geometry;
  }

  /**
   * Get the center of the outline. If an anchor is available, use it. Otherwise, fall back to the
   * geometric center of the outline.
   */
  public final IntPoint getCenter() {
    // Memoized without synchronization, so concurrent first calls may each compute and store a
    // center. The anchor takes priority over the geometry.
    if (cachedCenter == null) {
      AppModule anchor = (building == null) ? null : building.anchor;
      if (anchor != null) {
        cachedCenter = anchor.toPoint();
      } else {
        // Reached for EMPTY and for any building without an anchor, so geometry must not be null
        // here.
        IntRect box = geometry.getBounds();
        IntPoint pt = new IntPoint();
        box.getCenter(pt);
        cachedCenter = pt;
      }
    }
    return cachedCenter;
  }
}
