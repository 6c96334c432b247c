/*
 * Builds four fixed tables from navigation enums to small integer ids in a static initializer,
 * which runs once when the class is initialized, and then drops each table. In every table the
 * "none", "unknown" or "error" value maps to 0. The constructor only validates its argument and
 * keeps nothing.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.MapBuilder;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.ih.NavCardRenderer;
import com.google.android.libraries.navigation.internal.navevents2.LaneDirection;
import com.google.android.libraries.navigation.internal.navevents2.SideOfRoad;
import com.google.android.libraries.navigation.internal.navevents2.TurnType;

/**
 * Builds maps from maneuver, side of road, turn type and lane direction enums to integer ids.
 * The built maps are not retained.
 */
public final class ManeuverIconMaps {
  static {
    // Ids run from 0 to 26 with each used exactly once, but not in the listed order: for example
    // ERROR is 0, DESTINATION is 2 and SIMPLE_PATH is 16.
    new MapBuilder<ManeuverType, Integer>()
        .put(ManeuverType.DEPART, 1)
        .put(ManeuverType.NAME_CHANGE, 3)
        .put(ManeuverType.STRAIGHT, 4)
        .put(ManeuverType.TURN, 5)
        .put(ManeuverType.UTURN, 6)
        .put(ManeuverType.ON_RAMP, 7)
        .put(ManeuverType.OFF_RAMP, 8)
        .put(ManeuverType.FORK, 9)
        .put(ManeuverType.MERGE, 10)
        .put(ManeuverType.FERRY, 11)
        .put(ManeuverType.FERRY_TRAIN, 12)
        .put(ManeuverType.ROUNDABOUT_ENTER, 13)
        .put(ManeuverType.ROUNDABOUT_EXIT, 14)
        .put(ManeuverType.ROUNDABOUT_ENTER_AND_EXIT, 15)
        .put(ManeuverType.PEDESTRIAN_WALKWAY, 17)
        .put(ManeuverType.PEDESTRIAN_CROSSING, 18)
        .put(ManeuverType.PEDESTRIAN_OVERPASS_UNDERPASS, 19)
        .put(ManeuverType.PEDESTRIAN_STATION_PATH, 20)
        .put(ManeuverType.PEDESTRIAN_ACCESS_PATH, 21)
        .put(ManeuverType.SIMPLE_PATH, 16)
        .put(ManeuverType.PEDESTRIAN_STAIRWAY, 22)
        .put(ManeuverType.PEDESTRIAN_ELEVATOR, 23)
        .put(ManeuverType.PEDESTRIAN_ESCALATOR, 24)
        .put(ManeuverType.PEDESTRIAN_SLOPEWAY, 25)
        .put(ManeuverType.PEDESTRIAN_LEVEL_CHANGE, 26)
        .put(ManeuverType.DESTINATION, 2)
        .put(ManeuverType.ERROR, 0)
        .build();
    // Left is 1 and right is 2, with SIDE_UNSPECIFIED as 0.
    new MapBuilder<SideOfRoad, Integer>()
        .put(SideOfRoad.SIDE_LEFT, 1)
        .put(SideOfRoad.SIDE_RIGHT, 2)
        .put(SideOfRoad.SIDE_UNSPECIFIED, 0)
        .build();
    // Ids follow the listed order, from TURN_UNKNOWN at 0 up to TURN_FORK at 7.
    new MapBuilder<TurnType, Integer>()
        .put(TurnType.TURN_UNKNOWN, 0)
        .put(TurnType.TURN_SLIGHT, 1)
        .put(TurnType.TURN_NORMAL, 2)
        .put(TurnType.TURN_SHARP, 3)
        .put(TurnType.TURN_KEEP, 4)
        .put(TurnType.TURN_UTURN, 5)
        .put(TurnType.TURN_STRAIGHT, 6)
        .put(TurnType.TURN_FORK, 7)
        .build();
    // Only three lane directions get ids here: NONE 0, LEFT 1, RIGHT 2.
    new MapBuilder<LaneDirection, Integer>()
        .put(LaneDirection.NONE, 0)
        .put(LaneDirection.LEFT, 1)
        .put(LaneDirection.RIGHT, 2)
        .build();
  }

  public ManeuverIconMaps(NavCardRenderer iconLoader) {
    // The renderer is only checked and is not stored.
    Checks.checkNotNull(iconLoader);
  }
}
