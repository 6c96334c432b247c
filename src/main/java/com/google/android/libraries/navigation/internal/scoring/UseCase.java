/*
 * Each callout carries one of these; SORT_ORDER compares it first, and CalloutStatistics counts
 * drawables per constant.
 */
package com.google.android.libraries.navigation.internal.scoring;

public enum UseCase {
  NAVIGATION_SEARCH_RESULT,
  REMOVE_WAYPOINT,
  NAVIGATION_MANEUVER,
  ASSISTED_DRIVING,
  TRANSIT_VEHICLE,
  BIKESHARING,
  ROUTE_DURATION,
  IMPLICIT_DESTINATION,
  JAMCIDENTS,
  DIRECTIONS_MANEUVER,
  PLACEMARK,
  TAXI,
  TRANSIT_REALTIME,
  TRANSIT_ROUTE,
  POST_TRIP_UGC_MANEUVER,
  NON_TRAFFIC_INCIDENT,
  YOU_ARE_HERE,
  FOR_TESTING
}
