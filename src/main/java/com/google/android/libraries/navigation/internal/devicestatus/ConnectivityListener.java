package com.google.android.libraries.navigation.internal.devicestatus;

import android.location.Location;

import com.google.android.libraries.navigation.internal.navproto.v;
import com.google.android.libraries.navigation.internal.navstatus.StatusEvent;
import com.google.android.libraries.navigation.internal.routing2.RouteStatus;

/**
 * Listener that is notified of connectivity changes and navigation updates.
 */
public interface ConnectivityListener {

  void setMonitoring(boolean monitor);

  void reset();

  void setActive(boolean active);

  /** Returns the connectivity monitor. */
  ConnectivityMonitor getMonitor();

  /** Called when the network connectivity changes. */
  void onConnectivityChanged();

  /**
   * Receives the current route status together with the route id.
   */
  void onRouteProgress(RouteStatus status, v routeId);

  void onRouteChanged(RouteStatus status, v routeId);


  void stop();

  /**
   * Location plus a time-since-boot stamp for the fix.
   */
  void onLocationUpdate(Location location, long timeSinceBoot);

  void onStatusChange(StatusEvent statusEvent);
}
