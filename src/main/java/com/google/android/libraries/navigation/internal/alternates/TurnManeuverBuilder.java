/*
 * Builds the label for a turn-like step and creates its CalloutLabel marker from the icon size,
 * route and step. Static checks let callers filter steps by maneuver type and routes by travel
 * mode.
 */
package com.google.android.libraries.navigation.internal.alternates;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.directions.ManeuverType;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.route.RouteStep;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.common.collect.ImmutableSet;

public final class TurnManeuverBuilder extends ManeuverStepBuilder {

  /**
   * Builds a maneuver.
   */
  public TurnManeuverBuilder(
      Route route,
      RouteStep currentStep,
      Rect iconSize,
      String stepName,
      boolean suppressUnknown) {
    // The base builder gets the three-argument form, so its suppressUnknown stays false; only
    // CalloutLabel.create receives the flag.
    super(route, currentStep, stepName);
    marker = CalloutLabel.create(iconSize, route, currentStep, suppressUnknown);
  }

  /**
   * Returns true if the step represents a turn maneuver.
   */
  public static boolean isTurnStep(RouteStep step) {
    // Ten maneuver types match; MANEUVER_UNKNOWN and any type not listed return false.
    return turnTypes.contains(step.maneuverType);
  }

  /**
   * Returns true if the route's travel mode is supported.
   */
  public static boolean isSupportedVehicle(Route route) {
    // Only DRIVE and TWO_WHEELER routes return true.
    return vehicleTypes.contains(route.travelMode);
  }

  private static final ImmutableSet<ManeuverType> turnTypes =
      ImmutableSet.of(
          ManeuverType.TURN,
          ManeuverType.NAME_CHANGE,
          ManeuverType.UTURN,
          ManeuverType.ON_RAMP,
          ManeuverType.OFF_RAMP,
          ManeuverType.FORK,
          ManeuverType.FERRY,
          ManeuverType.FERRY_TRAIN,
          ManeuverType.ROUNDABOUT_EXIT,
          ManeuverType.ROUNDABOUT_ENTER_AND_EXIT);

  private static final ImmutableSet<TravelMode> vehicleTypes =
      ImmutableSet.of(TravelMode.DRIVE, TravelMode.TWO_WHEELER);

  public final CalloutLabel marker;
}
