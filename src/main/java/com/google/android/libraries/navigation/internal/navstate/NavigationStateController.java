package com.google.android.libraries.navigation.internal.navstate;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.camerastate.RouteOverlay;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.navcontroller.ControllerLifecycle;
import com.google.android.libraries.navigation.internal.navcontroller.StateController;
import com.google.android.libraries.navigation.internal.navevents2.Timestamp;
import com.google.android.libraries.navigation.internal.navigationevent.NavigationEvent;
import com.google.android.libraries.navigation.internal.navigationevent.PointHolder;
import com.google.android.libraries.navigation.internal.navigationevent.RouteHolder;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.RouteList;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the state controller in sync with the navigation state.
 */
public class NavigationStateController implements ControllerLifecycle {

  /** Handle mode changes. */
  private final ModeChangeHandler modeHandler = new ModeChangeHandler(this);

  /** Handle route and navigation events. */
  private final RouteEventHandler routeHandler = new RouteEventHandler(this);

  private final StateController stateController;
  private final EventBus eventBus;

  /** This is the current state, or <code>null</code> if no state is set. */
  public NavigationEvent currentState;

  /** Whether the route handler is registered. */
  private boolean routeRegistered;

  /** Whether this controller has started. */
  private boolean started;

  /**
   * Constructor.
   *
   * @param stateController the controller to update.
   * @param eventBus to listen for navigation events.
   */
  public NavigationStateController(
      StateController stateController,
      EventBus eventBus) {
    this.stateController =
        Checks.checkNotNull(stateController, "stateController");
    this.eventBus = Checks.checkNotNull(eventBus, "eventBus");
  }

  /**
   * Registers for route events, once this controller has started.
   */
  private void registerRouteHandler() {
    // Route events are taken only while started, and a second call must not register the handler
    // twice.
    if (this.routeRegistered || !this.started) {
      return;
    }
    this.routeRegistered = true;
    RouteEventSubscriber.register(this.eventBus, this.routeHandler);
  }

  /**
   * Unregisters from route events, if registered.
   */
  private void unregisterRouteHandler() {
    if (!this.routeRegistered) {
      return;
    }
    // The flag is cleared here so that a later registerRouteHandler call can register again.
    this.routeRegistered = false;
    this.eventBus.unregister(this.routeHandler);
  }

  @Override
  public final void onStart() {
    this.started = true;
    ModeChangeSubscriber.register(this.eventBus, this.modeHandler);
  }

  @Override
  public final void onStop() {
    // Route events are dropped before mode events, and started is cleared last. After this, no
    // mode event can register the route handler until onStart runs again.
    this.unregisterRouteHandler();
    this.eventBus.unregister(this.modeHandler);
    this.started = false;
  }

  /**
   * Sets the current navigation state. A <code>null</code> value clears the state.
   */
  final void setState(NavigationEvent state) {
    // Going from no state to no state does nothing, so the state controller gets no clear or set
    // call.
    if (this.currentState == null && state == null) {
      return;
    }
    // Clear what the previous state showed before setting the new one.
    this.clearStateFor(this.currentState);

    // The state controller is told first, then the field is updated. applyState works from the
    // argument, not from currentState.
    this.stateController.setNavigationState(state);
    this.currentState = state;
    this.applyState(state);
  }

  /**
   * Clears what the given previous state showed in the state controller.
   */
  private void clearStateFor(NavigationEvent state) {
    // A route state is undone by removing its route, and a point state by going back to following.
    // Null and other states leave nothing to clear.
    if (state instanceof RouteHolder) {
      this.stateController.clearRoute();
    } else if (state instanceof PointHolder) {
      this.stateController.resumeFollowing();
    }
  }

  /**
   * Applies the given navigation state to the state controller.
   */
  final void applyState(NavigationEvent state) {
    // Nothing to show for audio-only states.
    if (state != null && state.isAudioOnly()) {
      return;
    }
    if (state instanceof RouteHolder) {
      applyRouteState((RouteHolder) state);
    } else if (state instanceof PointHolder) {
      IntPoint target = ((PointHolder) state).getPoint();
      // A point state without a point shows nothing, but it still stays the current state.
      if (target == null) {
        return;
      }
      stateController.inspectPoint(target);
    }
  }

  /** Applies the state of a given route to the state controller. */
  private void applyRouteState(RouteHolder state) {
    Timestamp.Timing time = state.getTiming();
    List<RouteOverlay.Segment> timestamps = new ArrayList<>();

    // In show-all mode, each LatLng2 of the route list is shown from 0 to its full length.
    if (time.showAll) {
      // Each route part is shown in full.
      RouteList exits = state.getRouteList();
      if (exits != null) {
        for (LatLng2 latLng : exits) {
          timestamps.add(new RouteOverlay.Segment(latLng, 0, latLng.length));
        }
      }
    } else {
      // Bits 1 and 2 tell whether the first and second range are set.
      LatLng2 startWaypoint = state.getStart();
      // presenceBits 3 adds both segments, and 1 adds only the start one. A missing range falls
      // back to Timestamp.Range.DEFAULT.
      if (startWaypoint != null && (time.presenceBits & 1) != 0) {
        timestamps.add(toSegment(startWaypoint, time.first == null ? Timestamp.Range.DEFAULT : time.first));
      }
      LatLng2 endWaypoint = state.getEnd();
      if (endWaypoint != null && (time.presenceBits & 2) != 0) {
        timestamps.add(toSegment(endWaypoint, time.second == null ? Timestamp.Range.DEFAULT : time.second));
      }
    }
    // With no segments the state controller is not called at all.
    if (timestamps.isEmpty()) {
      return;
    }
    stateController.showRouteSegments(state.getRoute(), timestamps.toArray(new RouteOverlay.Segment[0]));
  }

  private static RouteOverlay.Segment toSegment(LatLng2 latLng, Timestamp.Range time) {
    // The end is start plus length. For example, start 10 and length 5 gives the segment 10 to 15.
    return new RouteOverlay.Segment(latLng, time.start, time.length + time.start);
  }

  public final void setEnabled(boolean enabled) {
    // true stops route events and clears the state. false takes route events again, but only once
    // started.
    if (enabled) {
      this.unregisterRouteHandler();
      this.setState(null);
    } else {
      this.registerRouteHandler();
    }
  }

  @Override
  public final void onConfigurationChanged(Configuration configuration) {}

  @Override
  public final void onSave(Bundle bundle) {}

  @Override
  public final void onRestore(Bundle bundle) {}

  @Override
  public final void onDestroy() {}
}
