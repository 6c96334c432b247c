/*
 * Per-pass record of what has been placed on screen: bounds of drawn callouts, label paths of
 * markers, a count of drawables per UseCase, and the current location in E6 form.
 * CalloutManager.setLocation updates the location, and clear() wipes everything else at the start
 * of each layer pass while keeping currentLocation.
 */
package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.geometry.ScreenBounds;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.zv.ia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CalloutStatistics {
  private final List<ScreenBounds> drawableList = new ArrayList<>();
  /**
   * Read-only view over drawableList, so callers see additions made later without being able to
   * modify the list.
   */
  public final List<ScreenBounds> drawables =
      Collections.unmodifiableList(drawableList);

  private final List<LabelPath> markerList = new ArrayList<>();
  public final List<LabelPath> markers = Collections.unmodifiableList(markerList);

  private final Map<UseCase, Integer> useCounts =
      ia.a(UseCase.class);

  public IntPoint currentLocation;

  /**
   * Example: addDrawable(TAXI, r) twice gives getUseCount(TAXI) equal to 2; getUseCount returns 0
   * for a use case never added or after clear.
   */
  private final void incrementUseCount(UseCase useCase) {
    if (this.useCounts.containsKey(useCase)) {
      this.useCounts.put(useCase, this.useCounts.get(useCase) + 1);
    } else {
      this.useCounts.put(useCase, 1);
    }
  }

  public final void setLocation(GmmLocation position) {
    if (position != null) {
      // A null position clears the stored location instead of keeping the old one.
      this.currentLocation = position.toLatLngE6();
    } else {
      this.currentLocation = null;
    }
  }

  public final int getUseCount(UseCase useCase) {
    return this.useCounts.containsKey(useCase) ? this.useCounts.get(useCase) : 0;
  }

  public final boolean addMarker(LabelPath s) {
    this.markerList.add(s);
    return true;
  }

  public final void clear() {
    this.drawableList.clear();
    this.markerList.clear();
    this.useCounts.clear();
  }

  public final void addDrawable(UseCase useCase, ScreenBounds rect) {
    this.drawableList.add(rect);
    incrementUseCount(useCase);
  }
}
