package com.google.android.libraries.navigation.internal.snapstate;

import com.google.android.libraries.navigation.internal.display.DisplayOptions;
import com.google.android.libraries.navigation.internal.route.SnappedPosition;
import com.google.android.libraries.navigation.internal.routes2.DirectionsRoutes;

/** Holds a snap result together with its display options. */
public final class SnapState {

  private final DirectionsRoutes snapResult;
  public final DisplayOptions config;

  public SnapState(DirectionsRoutes snapResult, DisplayOptions config) {
    this.snapResult = snapResult;
    this.config = config;
  }

  /** Returns true unless the snap result is the empty result. */
  public boolean isSnapped() {
    // This is an identity check, so only the EMPTY instance itself counts as unsnapped, not
    // another result that merely equals it.
    return (this.snapResult != DirectionsRoutes.EMPTY);
  }

  public SnappedPosition getSnapOptions() {
    // Reads the field directly, so snapResult must not be null here.
    return snapResult.result;
  }
}
