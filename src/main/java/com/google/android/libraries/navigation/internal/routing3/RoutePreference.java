/*
 * Keys of RouteRequestBuilder's preferences map; build() turns each key's int value into a flag or
 * a number in the request.
 */
package com.google.android.libraries.navigation.internal.routing3;

/**
 * High-level routing preferences of the user.
 */
public enum RoutePreference {
  GOOD_TO_GO,
  AVOID_HIGHWAYS,
  AVOID_TOLLS,
  AVOID_FERRIES,
  AVOID_ODD_EVEN_ROADS,
  AVOID_RODIZIO_AREAS,
  AVOID_MANILA_NUMBER_CODING_ROADS,
  AVOID_SANTIAGO_SELLO_VERDE_ROADS,
  TRIP_ORDER,
  TARGET_DISTANCE
}
