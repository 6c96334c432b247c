/*
 * Shared working state for CalloutLayoutListener during a layer pass. It holds a reusable snapshot
 * list and a single ScoringContext reloaded per callout. It also holds a Placement that the
 * listener reads after a successful admit, plus a PlacementRequest that carries the result to the
 * callout. Because these objects are reused for every callout, nothing may keep references to them
 * across callouts or passes.
 */
package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.proto.CalloutTarget;
import com.google.android.libraries.navigation.internal.proto.LayerListener;
import com.google.android.libraries.navigation.internal.proto.PlacementRequest;
import com.google.android.libraries.navigation.internal.proto.ViewState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CalloutPositionUpdater {
  /**
   * After admit returns true, the listener copies position and anchor from here, so policies are
   * expected to leave their choice here.
   */
  public final Placement positioner = new Placement();
  public final PlacementRequest scratchPoint = new PlacementRequest();
  public final CalloutManager manager;
  public final List<Map.Entry<CalloutTarget, PendingCallout>> entries = new ArrayList<>();
  public ScoringContext cachedParameters;
  public final LayerListener listener;

  CalloutPositionUpdater(CalloutManager owner) {
    this.manager = owner;
    this.listener = new CalloutLayoutListener(this);
  }

  final void updateParameters(
      PendingCallout c,
      LayerStore layout,
      ViewState viewport) {
    // Built lazily on first use and mutated afterwards, so a policy holding this reference sees it
    // change for the next callout.
    if (this.cachedParameters == null) {
      this.cachedParameters =
          new ScoringContext(
              c.useCase,
                  c.hasLocation ? c.location : null,
              c.target,
              layout, this.manager.state, viewport, c.supportedAnchors);
    } else {
      this.cachedParameters.session = c.useCase;
      this.cachedParameters.withPoint(c.hasLocation ? c.location : null);
      this.cachedParameters.anchor = c.target;
      this.cachedParameters.layout = layout;
      this.cachedParameters.candidates = this.manager.state;
      this.cachedParameters.viewport = viewport;
      this.cachedParameters.anchorOptions = c.supportedAnchors;
    }
  }
}
