package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.navevents2.DrivingSession;
import com.google.android.libraries.navigation.internal.navevents2.PositionMessage;
import com.google.android.libraries.navigation.internal.navevents2.RouteLocation;
import com.google.android.libraries.navigation.internal.navevents2.RouteStep;
import com.google.android.libraries.navigation.internal.navevents2.TimeSpec;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

/**
 * Classifies the type of bikeshare mode that the given route traverses.
 */
public final class BikeshareClassifier {
  /**
   * Detect the bikeshare type, if any, of any part of the given route.
   */
  public static BikeshareType detectBikeshareType(Route2 route) {
    // A missing driving session or an unrecognized mode number counts as DRIVE, so only routes
    // explicitly in BIKESHARING mode are examined further.
    DrivingSession session = route.proto.drivingSession;
    TravelMode travelMode = TravelMode.forNumber(
        (session == null ? DrivingSession.DEFAULT_INSTANCE : session).travelMode);
    if ((travelMode == null ? TravelMode.DRIVE : travelMode) != TravelMode.BIKESHARING) {
      return BikeshareType.NONE;
    }
    // Steps are scanned in leg order, and the first matching step decides the result. Within one
    // step the dockless test runs first, so a step that passes both tests reports
    // DOCKLESS_BIKESHARING.
    for (LegStep leg : route.legs) {
      for (Segment segment : leg.getSteps()) {
        if (isDocklessBikeshare(segment)) {
          return BikeshareType.DOCKLESS_BIKESHARING;
        }
        if (isDockedBikeshare(segment)) {
          return BikeshareType.DOCKED_BIKESHARING;
        }
      }
    }
    return BikeshareType.NONE;
  }

  /**
   * Detect if the given route step denotes bikesharing from one docking station to another.
   */
  private static boolean isDockedBikeshare(Segment segment) {
    // A missing location is replaced with the default instance, so the field reads below never
    // dereference null.
    RouteLocation location = segment.proto.routeLocation;
    if (location == null) {
      location = RouteLocation.DEFAULT_INSTANCE;
    }
    // Every condition must hold. A missing origin, start or end is checked as its default instance
    // instead.
    return (location.bitField0 & 0x00000001) != 0
        && RouteValidator.isValid(
            location.origin == null ? TimeSpec.DEFAULT_INSTANCE : location.origin)
        && isDockedEndpoint(
            location.start == null ? RouteLocation.Point2.DEFAULT_INSTANCE : location.start)
        && isDockedEndpoint(
            location.end == null ? RouteLocation.Point2.DEFAULT_INSTANCE : location.end);
  }

  /**
   * Detect if the given route step denotes bikesharing with vehicle pick-up and
   * drop-off at the specified locations.
   */
  private static boolean isDocklessBikeshare(Segment segment) {
    // A missing step is replaced with the default instance, so the flag and field reads below
    // never dereference null.
    RouteStep step = segment.proto.routeStep;
    if (step == null) {
      step = RouteStep.DEFAULT_INSTANCE;
    }
    return (step.bitField0 & 0x00000001) != 0
        && (step.bitField0 & 0x00000002) != 0
        && isDocklessSpec(step.heading == null ? PositionMessage.DEFAULT_INSTANCE : step.heading)
        && (step.bitField0 & 0x00000008) != 0
        && RouteValidator.isValid(step.time == null ? TimeSpec.DEFAULT_INSTANCE : step.time);
  }

  /**
   * Validate a docked bikeshare endpoint.
   */
  private static boolean isDockedEndpoint(RouteLocation.Point2 endPoint) {
    return (endPoint.bitField0 & 0x00000002) != 0
        && (endPoint.bitField0 & 0x00000008) != 0;
  }

  /**
   * Returns true if this position defines a dockless bikeshare endpoint.
   */
  private static boolean isDocklessSpec(PositionMessage pt) {
    return (pt.flags & 0x00000004) != 0 && (pt.flags & 0x00000010) != 0;
  }
}
