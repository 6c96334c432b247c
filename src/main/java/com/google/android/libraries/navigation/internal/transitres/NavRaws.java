package com.google.android.libraries.navigation.internal.transitres;

import com.google.android.libraries.navigation.R;

/** The Navigation raw resources. */
public final class NavRaws {
  /**
   * Turn arrive.
   */
  public final static int turnArrive =
      R.raw.da_turn_arrive;

  /**
   * Turn arrive right.
   */
  public final static int turnArriveRight =
      R.raw.da_turn_arrive_right;

  /**
   * Turn depart.
   */
  public final static int turnDepart =
      R.raw.da_turn_depart;

  /**
   * Turn ferry.
   */
  public final static int turnFerry =
      R.raw.da_turn_ferry;

  /**
   * Turn fork right.
   */
  public final static int turnForkRight =
      R.raw.da_turn_fork_right;

  /**
   * Turn generic merge.
   */
  public final static int turnGenericMerge =
      R.raw.da_turn_generic_merge;

  /**
   * Turn generic roundabout.
   */
  public final static int turnGenericRoundabout =
      R.raw.da_turn_generic_roundabout;

  /**
   * Turn ramp right.
   */
  public final static int turnRampRight =
      R.raw.da_turn_ramp_right;

  /**
   * Turn right.
   */
  public final static int turnRight =
      R.raw.da_turn_right;

  /**
   * Turn roundabout 1.
   */
  public final static int turnRoundabout1 =
      R.raw.da_turn_roundabout_1;

  /**
   * Turn roundabout 2.
   */
  public final static int turnRoundabout2 =
      R.raw.da_turn_roundabout_2;

  /**
   * Turn roundabout 3.
   */
  public final static int turnRoundabout3 =
      R.raw.da_turn_roundabout_3;

  /**
   * Turn roundabout 4.
   */
  public final static int turnRoundabout4 =
      R.raw.da_turn_roundabout_4;

  /**
   * Turn roundabout 5.
   */
  public final static int turnRoundabout5 =
      R.raw.da_turn_roundabout_5;

  /**
   * Turn roundabout 6.
   */
  public final static int turnRoundabout6 =
      R.raw.da_turn_roundabout_6;

  /**
   * Turn roundabout 7.
   */
  public final static int turnRoundabout7 =
      R.raw.da_turn_roundabout_7;

  /**
   * Turn roundabout 8.
   */
  public final static int turnRoundabout8 =
      R.raw.da_turn_roundabout_8;

  /**
   * Turn roundabout exit.
   */
  public final static int turnRoundaboutExit =
      R.raw.da_turn_roundabout_exit;

  /**
   * Turn sharp right.
   */
  public final static int turnSharpRight =
      R.raw.da_turn_sharp_right;

  /**
   * Turn slight right.
   */
  public final static int turnSlightRight =
      R.raw.da_turn_slight_right;

  /**
   * Turn straight.
   */
  public final static int turnStraight =
      R.raw.da_turn_straight;

  /**
   * Turn unknown.
   */
  public final static int turnUnknown =
      R.raw.da_turn_unknown;

  /**
   * Turn U-Turn.
   */
  public final static int turnUturn =
      R.raw.da_turn_uturn;

  /**
   * Alternate route icon.
   */
  public final static int alternateRouteIcon =
      R.raw.ic_alternate_route;

  /**
   * Place icon.
   */
  public final static int placeIcon =
      R.raw.ic_place;

  /**
   * Drive icon.
   */
  public final static int driveIcon =
      R.raw.ic_qu_drive;
}
