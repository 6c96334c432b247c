// Stand-in for the navigation SDK's RoutingOptions: travel mode (0 driving, 1 cycling, 2 walking)
// and toll avoidance.
package com.google.android.libraries.navigation;

public class RoutingOptions {
  int travelMode;
  boolean avoidTolls;

  public RoutingOptions travelMode(int travelMode) {
    this.travelMode = travelMode;
    return this;
  }

  public RoutingOptions avoidTolls(boolean avoidTolls) {
    this.avoidTolls = avoidTolls;
    return this;
  }
}
