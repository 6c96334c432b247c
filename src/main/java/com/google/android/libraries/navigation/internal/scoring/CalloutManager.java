/*
 * Owns the set of callouts waiting to be placed and feeds them to a CalloutPositionUpdater.
 * Construction subscribes the updater's listener to listenerRegistry, so every layer change
 * re-evaluates all entries. addCallout and removeCallout mutate pendingCallouts under lock, which
 * the listener also takes when snapshotting. stop unsubscribes and turns setLocation into a no-op,
 * but adding and removing still work afterwards.
 */
package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.maps.callout.Anchor;
import com.google.android.libraries.navigation.internal.proto.CalloutTarget;
import com.google.android.libraries.navigation.internal.proto.ListenerRegistry;
import com.google.android.libraries.navigation.internal.zv.bs;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Map;

public final class CalloutManager {
  public final Object lock = new Object();
  /**
   * Keyed by identity, so two distinct CalloutTarget objects that are equal still get separate
   * entries.
   */
  public final Map<CalloutTarget, PendingCallout> pendingCallouts =
      new IdentityHashMap<>();
  /**
   * Cleared and refilled by the listener on each layer change; setLocation writes currentLocation
   * here between passes.
   */
  public final CalloutStatistics state = new CalloutStatistics();
  private final Runnable onChanged;
  public final ListenerRegistry listenerRegistry;
  private final CalloutPositionUpdater updater;
  private boolean stopped;

  /**
   * The listener sorts its snapshot with this before placing. The comparison is built from each
   * entry's useCase and then its priority.
   */
  public static final Comparator<Map.Entry<CalloutTarget, PendingCallout>>
      SORT_ORDER = (left, right) ->
          bs.a.a(left.getValue().useCase, right.getValue().useCase)
              .a(left.getValue().priority, right.getValue().priority)
              .a();

  public CalloutManager(
      ListenerRegistry listenerRegistry,
      Runnable onChanged) {
    // The updater must exist before addListener, which takes its listener.
    this.updater = new CalloutPositionUpdater(this);
    this.listenerRegistry = listenerRegistry;
    this.onChanged = onChanged;
    this.stopped = false;
    this.listenerRegistry.addListener(this.updater.listener);
  }

  public final void stop() {
    this.listenerRegistry.removeListener(this.updater.listener);
    this.stopped = true;
  }

  public final void setLocation(GmmLocation location) {
    if (this.stopped) {
      return;
    }
    this.state.setLocation(location);
  }

  public final boolean addCallout(
      CalloutTarget callout, CalloutAdmissionPolicy positioner,
      UseCase useCase, int priority, dy<Anchor> supportedAnchors) {
    return addCallout(
        CalloutManagerParameters
            .builder()
            .setCallout(callout)
            .setPositioner(positioner)
            .setUseCase(useCase)
            .setPriority(priority)
            .setSupportedAnchors(supportedAnchors)
            .build());
  }

  /**
   * Returns false and adds nothing when the callout has no anchor. A callout already present keeps
   * its first PendingCallout, yet onChanged still runs and true is returned. onChanged runs
   * outside the lock.
   */
  public final boolean addCallout(CalloutManagerParameters request) {
    CalloutTarget callout = request.getCallout();
    // May be null; PendingCallout then starts with hasLocation false.
    IntPoint location = callout.getPoint();
    Anchor a = callout.getAnchor();
    if (a == null) {
      return false;
    }

    synchronized (this.lock) {
      if (!this.pendingCallouts.containsKey(callout)) {
        this.pendingCallouts.put(callout,
            new PendingCallout(
                request.getPositioner(),
                request.getUseCase(),
                request.getPriority(),
                    location, a,
                request.getSupportedAnchors(),
                request.getCalloutLogger()));
      }
    }
    this.onChanged.run();
    return true;
  }

  /**
   * Always returns true, even when the callout was never added; it is also unregistered whether or
   * not it had been registered.
   */
  public final boolean removeCallout(CalloutTarget callout) {
    synchronized (this.lock) {
      this.pendingCallouts.remove(callout);
      this.listenerRegistry.unregister(callout);
      return true;
    }
  }
}
