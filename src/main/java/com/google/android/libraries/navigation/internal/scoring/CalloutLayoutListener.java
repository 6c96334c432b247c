/*
 * Re-runs placement of every pending callout whenever the map layer changes. It snapshots the
 * manager's callouts under its lock, clears the per-pass statistics, and sorts the snapshot. For
 * each callout it refreshes the target and loads the shared ScoringContext. It then asks the
 * callout's policy to admit it, and either applies the Placement and registers it, or unregisters
 * it.
 */
package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.proto.CalloutTarget;
import com.google.android.libraries.navigation.internal.proto.LayerListener;
import com.google.android.libraries.navigation.internal.proto.ViewState;
import com.google.android.libraries.navigation.internal.threading.Threads;

import java.util.Collections;
import java.util.Map;

final class CalloutLayoutListener implements LayerListener {
  private final CalloutPositionUpdater owner;

  CalloutLayoutListener(CalloutPositionUpdater owner) {
    this.owner = owner;
  }

  @Override
  public final void onLayerChanged(LayerStore layout, ViewState viewport) {
    Threads.Checker.check();
    // Copying under the manager's lock lets addCallout and removeCallout run on other threads
    // without changing the map while this loop walks it.
    synchronized (this.owner.manager.lock) {
      this.owner.entries.clear();
      this.owner.entries.addAll(this.owner.manager.pendingCallouts.entrySet());
    }
    // Statistics are rebuilt from empty on every pass, so use counts and drawables only reflect
    // callouts admitted in this pass.
    this.owner.manager.state.clear();
    Collections.sort(this.owner.entries, CalloutManager.SORT_ORDER);
    for (Map.Entry<CalloutTarget, PendingCallout> entry : this.owner.entries) {
      CalloutTarget callout = entry.getKey();
      PendingCallout pendingCallout = entry.getValue();
      callout.refresh();
      // Must come before admit, because cachedParameters is one object reused for every callout
      // and still describes the previous one until reloaded.
      this.owner.updateParameters(pendingCallout, layout, viewport);
      if (pendingCallout.policy.admit(callout, this.owner.cachedParameters, this.owner.positioner)) {
        this.owner.scratchPoint.setPosition(this.owner.positioner.position);
        this.owner.scratchPoint.anchor = this.owner.positioner.anchor;
        callout.applyPlacement(this.owner.scratchPoint);
        // Registration happens once per admission streak; registered stays true until a later pass
        // rejects the callout.
        if (!pendingCallout.registered) {
          CalloutLogger logger = pendingCallout.logger;
          if (logger != null) {
            throw new NoSuchMethodError();
          }
          if (logger != null) {
            throw new NoSuchMethodError();
          }
          this.owner.manager.listenerRegistry.register(callout);
          pendingCallout.registered = true;
        }
        // Remembering the chosen point and anchor makes them the starting location and anchor in
        // the next pass's ScoringContext.
        pendingCallout.location.copyFrom(this.owner.positioner.position);
        pendingCallout.hasLocation = true;
        pendingCallout.target = this.owner.positioner.anchor;
      } else {
        if (pendingCallout.registered) {
          this.owner.manager.listenerRegistry.unregister(callout);
          pendingCallout.registered = false;
        }
      }
    }
  }
}
