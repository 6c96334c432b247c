/*
 * Holds the time and distance for two routing strategies and returns one of them by strategy
 * number.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.RouteInfo;
import com.google.android.libraries.navigation.RoutingOptions;
import com.google.android.libraries.navigation.TimeAndDistance;

/** Holds information about the current Route. */
public final class RouteInfoImpl implements RouteInfo {

  /**
   * Shared instance with no data: both strategies return null from it.
   */
  public static final RouteInfoImpl EMPTY = new RouteInfoImpl(null, null);

  private TimeAndDistance defaultStrategyTime;
  private TimeAndDistance alternateStrategyTime;

  public RouteInfoImpl(TimeAndDistance defaultStrategyTime, TimeAndDistance alternateStrategyTime) {
    this.defaultStrategyTime = defaultStrategyTime;
    this.alternateStrategyTime = alternateStrategyTime;
  }

  @Override
  public TimeAndDistance getTimeAndDistance(@RoutingOptions.RoutingStrategy int strategy) {
    // Strategy 0 selects the default value and 1 the alternate one; any other number, such as 2,
    // throws IllegalArgumentException.
    switch (strategy) {
      case 0:
        return defaultStrategyTime;
      case 1:
        return alternateStrategyTime;
      default:
        throw new IllegalArgumentException("Unknown routing strategy: " + strategy);
    }
  }
}
