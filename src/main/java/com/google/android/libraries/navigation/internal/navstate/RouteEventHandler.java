package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.session.RouteResultHolder;

/**
 * Handle the route events from navigation.
 */
final class RouteEventHandler {
  private final NavigationStateController controller;

  /**
   * Constructor.
   *
   * @param controller the controller to call when the route changes.
   */
  RouteEventHandler(NavigationStateController controller) {
    this.controller = controller;
  }

  public final void onRouteUpdate(RouteResultHolder event) {
    // Each route result's request replaces the current state, and a null request clears it.
    this.controller.setState(event.request);
  }

  public final void onRouteRefresh() {
    // A refresh reapplies the current state without clearing what it showed first.
    this.controller.applyState(this.controller.currentState);
  }
}
