/*
 * Mutable per-callout state kept by CalloutManager and rewritten by the layout listener. It holds
 * the admission policy and sort keys, the last placed point and anchor, and whether the callout is
 * registered with the listener registry.
 */
package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.maps.callout.Anchor;
import com.google.android.libraries.navigation.internal.zv.dy;

final class PendingCallout {
  public final CalloutAdmissionPolicy policy;
  public final UseCase useCase;
  public final int priority;
  public final IntPoint location = new IntPoint();
  public boolean hasLocation = false;
  public Anchor target;
  public final dy<Anchor> supportedAnchors;
  /**
   * Toggled only by the listener so register and unregister are each called once per change.
   */
  public boolean registered;
  public final CalloutLogger logger;

  PendingCallout(CalloutAdmissionPolicy positioner, UseCase useCase, int priority, IntPoint loc,
      Anchor target, dy<Anchor> supportedAnchors, CalloutLogger logger) {
    this.policy = positioner;
    this.useCase = useCase;
    this.priority = priority;
    this.logger = logger;
    if (loc != null) {
      // Copied into an owned IntPoint, so later changes to the caller's point do not affect it; a
      // null loc leaves hasLocation false.
      this.location.copyFrom(loc);
      this.hasLocation = true;
    }
    this.target = target;
    this.supportedAnchors = supportedAnchors;
    this.registered = false;
  }
}
