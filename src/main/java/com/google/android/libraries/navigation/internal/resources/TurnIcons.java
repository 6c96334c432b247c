/*
 * Maps maneuver picture names to R.raw resource IDs, one int constant per picture, each copied
 * when the class is initialized. Because these are raw resources, the IDs name files kept as raw
 * data rather than drawable resources.
 */
package com.google.android.libraries.navigation.internal.resources;

import com.google.android.libraries.navigation.R;

/** IDs for maneuver pictures. */
public final class TurnIcons {
  /**
   * Outside the roundabout group, each turn, merge and arrival entry is a right-hand, straight or
   * undirected variant; no left-hand counterpart is declared.
   */
  public static final int arriveRight = R.raw.ic_arrive_right;
  public static final int depart = R.raw.ic_depart;
  public static final int merge = R.raw.ic_merge;
  public static final int mergeRight = R.raw.ic_merge_right;
  public static final int mergeSlightRight = R.raw.ic_merge_slight_right;
  /**
   * Only the roundabout group declares both left and right variants at each angle, plus exit,
   * straight and U-turn entries.
   */
  public static final int roundabout = R.raw.ic_roundabout;
  public static final int roundaboutExit = R.raw.ic_roundabout_exit;
  public static final int roundaboutLeft = R.raw.ic_roundabout_left;
  public static final int roundaboutRight = R.raw.ic_roundabout_right;
  public static final int roundaboutSharpLeft = R.raw.ic_roundabout_sharp_left;
  public static final int roundaboutSharpRight = R.raw.ic_roundabout_sharp_right;
  public static final int roundaboutSlightLeft = R.raw.ic_roundabout_slight_left;
  public static final int roundaboutSlightRight = R.raw.ic_roundabout_slight_right;
  public static final int roundaboutStraight = R.raw.ic_roundabout_straight;
  public static final int roundaboutUTurn = R.raw.ic_roundabout_u_turn;
  public static final int straight = R.raw.ic_straight;
  public static final int turnRight = R.raw.ic_turn_right;
  public static final int turnSharpRight = R.raw.ic_turn_sharp_right;
  public static final int turnSlightRight = R.raw.ic_turn_slight_right;
  public static final int uTurn = R.raw.ic_u_turn;
}
