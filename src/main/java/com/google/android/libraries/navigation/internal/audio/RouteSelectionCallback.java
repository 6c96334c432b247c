/*
 * Forwards MediaRouter route selections to a LiveAudioRouteController, whose handleRouteChange
 * advances its switching state; activate registers this callback once.
 */
package com.google.android.libraries.navigation.internal.audio;

import androidx.mediarouter.media.MediaRouter;

final class RouteSelectionCallback extends MediaRouter.Callback {
  private final LiveAudioRouteController controller;

  RouteSelectionCallback(LiveAudioRouteController controller) {
    this.controller = controller;
  }

  @Override
  public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
    // A route was selected.
    this.controller.handleRouteChange(route);
  }
}
