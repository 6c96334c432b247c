/*
 * Immutable holder of one boolean set in the constructor.
 */
package com.google.android.libraries.navigation.internal.routeevents;

public class RouteFlag {
  public final boolean enabled;

  public RouteFlag(boolean enabled) {
    this.enabled = enabled;
  }
}
