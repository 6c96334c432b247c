/*
 * Copies string resource ids from the library's R class into public int constants named after the
 * resources. The constants are ordered by name, so related strings such as the travel restriction
 * callouts sit apart in the list. Each value is fixed when the class loads, so renaming a string
 * resource breaks compilation here first.
 */
package com.google.android.libraries.navigation.internal.mapresources;

import com.google.android.libraries.navigation.R;

/** Resource IDs for strings. */
public final class StringIds {

  /**
   * The two compass accessibility strings pair with PluralIds.COMPASS_ACCESSIBILITY_BEARING, which
   * carries the quantity-based bearing text.
   */
  public static final int COMPASS_ACCESSIBILITY_FOLLOW =
      R.string.COMPASS_ACCESSIBILITY_FOLLOW;

  public static final int COMPASS_ACCESSIBILITY_NORTH_UP =
      R.string.COMPASS_ACCESSIBILITY_NORTH_UP;

  public static final int DISTANCE_TO_TRIP_LEVEL_NOTICE =
      R.string.DISTANCE_TO_TRIP_LEVEL_NOTICE;

  /**
   * This is one of four travel restriction callout texts (EVEN_ONLY, MANILA, ODD_ONLY, RODIZIO),
   * which are spread through the list by name order.
   */
  public static final int EVEN_ONLY_TRAVEL_RESTRICTION_CALLOUT_TEXT =
      R.string.EVEN_ONLY_TRAVEL_RESTRICTION_CALLOUT_TEXT;

  /**
   * The incident vote count strings come in bucketed long and short forms plus an unbucketed long
   * form, and the class itself chooses none of them.
   */
  public static final int INCIDENT_VOTE_COUNT_BUCKET_LONG =
      R.string.INCIDENT_VOTE_COUNT_BUCKET_LONG;

  public static final int INCIDENT_VOTE_COUNT_BUCKET_SHORT =
      R.string.INCIDENT_VOTE_COUNT_BUCKET_SHORT;

  public static final int INCIDENT_VOTE_COUNT_LONG = R.string.INCIDENT_VOTE_COUNT_LONG;

  public static final int JAMCIDENT_DELAY_TIME = R.string.JAMCIDENT_DELAY_TIME;

  public static final int MANILA_TRAVEL_RESTRICTION_CALLOUT_TEXT =
      R.string.MANILA_TRAVEL_RESTRICTION_CALLOUT_TEXT;

  public static final int MAP_COPYRIGHTS_FULL = R.string.MAP_COPYRIGHTS_FULL;

  public static final int MAP_COPYRIGHTS_GOOGLE_ONLY =
      R.string.MAP_COPYRIGHTS_GOOGLE_ONLY;

  public static final int MAP_COPYRIGHTS_IMAGERY_ONLY =
      R.string.MAP_COPYRIGHTS_IMAGERY_ONLY;

  public static final int MAP_COPYRIGHTS_MAP_DATA_ONLY =
      R.string.MAP_COPYRIGHTS_MAP_DATA_ONLY;

  public static final int ODD_ONLY_TRAVEL_RESTRICTION_CALLOUT_TEXT =
      R.string.ODD_ONLY_TRAVEL_RESTRICTION_CALLOUT_TEXT;

  public static final int REROUTE_CALLOUT_CURRENT =
      R.string.REROUTE_CALLOUT_CURRENT;

  public static final int REROUTE_CALLOUT_NEW = R.string.REROUTE_CALLOUT_NEW;

  public static final int RODIZIO_TRAVEL_RESTRICTION_CALLOUT_TEXT =
      R.string.RODIZIO_TRAVEL_RESTRICTION_CALLOUT_TEXT;

  public static final int ROUTE_AROUND_CLOSURE_CALLOUT_CLOSED =
      R.string.ROUTE_AROUND_CLOSURE_CALLOUT_CLOSED;

  public static final int ROUTE_AROUND_TRAFFIC_CALLOUT_FASTER =
      R.string.ROUTE_AROUND_TRAFFIC_CALLOUT_FASTER;

  /**
   * The transit step-through strings cover boarding, transferring and getting off, and the
   * transfer descriptions have a plain and an express-type variant.
   */
  public static final int TRANSIT_STEPTHROUGH_BOARD_TRANSPORTATION_AT =
      R.string.TRANSIT_STEPTHROUGH_BOARD_TRANSPORTATION_AT;

  public static final int TRANSIT_STEPTHROUGH_GET_OFF_AT =
      R.string.TRANSIT_STEPTHROUGH_GET_OFF_AT;

  public static final int TRANSIT_STEPTHROUGH_TRANSFER_TRANSPORTATION_AT =
      R.string.TRANSIT_STEPTHROUGH_TRANSFER_TRANSPORTATION_AT;

  public static final int TRANSIT_TRANSFER_DESCRIPTION =
      R.string.TRANSIT_TRANSFER_DESCRIPTION;

  public static final int TRANSIT_TRANSFER_DESCRIPTION_WITH_EXPRESS_TYPE =
      R.string.TRANSIT_TRANSFER_DESCRIPTION_WITH_EXPRESS_TYPE;
}
