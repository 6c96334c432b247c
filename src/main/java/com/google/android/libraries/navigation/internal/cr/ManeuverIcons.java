/*
 * Chooses and loads turn icons for a navigation fix. Two ordered static tables of Address entries,
 * a default set and an alternate set, each pair a maneuver type, side of road and turn type with a
 * drawable resource. findRule scans one table and returns the first entry whose matches call
 * accepts the fix's fields. The public methods read those fields off a LocationFix and fall back
 * to the table's first entry when the fix is null or nothing matches. The chosen entry goes to
 * loadDrawable, which fetches the resource as an alpha-only drawable and wraps it in a
 * FlippedDrawable when the entry is mirrored; DrawableSizer then resizes it. The tables are
 * private final arrays that no shown code writes, so the class keeps no other state.
 */
package com.google.android.libraries.navigation.internal.cr;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.abn.ManeuverType;
import com.google.android.libraries.navigation.internal.ab.DrawableSizer;
import com.google.android.libraries.navigation.internal.navevents2.LaneProto.LaneDirection;
import com.google.android.libraries.navigation.internal.navevents2.ManeuverProto.SideOfRoad;
import com.google.android.libraries.navigation.internal.navevents2.ManeuverProto.TurnType;
import com.google.android.libraries.navigation.internal.resources.TurnIcons;
import com.google.android.libraries.navigation.internal.transitres.NavRaws;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.oj.DrawableOptions;
import com.google.android.libraries.navigation.internal.oj.DrawableProvider;
import com.google.android.libraries.navigation.internal.to.FlippedDrawable;

/**
 * All members are static, and callers pick a table by the method they call: the plain methods
 * search defaultRules and the Alternate ones search alternateRules. In both tables, left-side
 * turn, fork, challenge and ramp entries reuse the right-hand resource and pass true for the
 * boolean, while right-side entries pass false. The right-side U-turn entries pass true as well.
 * loadDrawable decides whether to flip only from the entry's mirrored field.
 */
public final class ManeuverIcons {

  // Rules are tried in order; the first entry is the fallback for unmatched maneuvers.
  private static final Address[] defaultRules =
      new Address[] {
          new Address(
              ManeuverType.MANEUVER_UNKNOWN, SideOfRoad.SIDE_UNSPECIFIED, false,
              NavRaws.turnUnknown, (byte) 0),
          new Address(
              ManeuverType.DEPART, SideOfRoad.SIDE_UNSPECIFIED, false,
              NavRaws.turnDepart, (byte) 0),
          new Address(
              ManeuverType.DESTINATION, SideOfRoad.SIDE_RIGHT, false,
              NavRaws.turnArriveRight, (byte) 0),
          new Address(
              ManeuverType.DESTINATION, SideOfRoad.SIDE_LEFT, true,
              NavRaws.turnArriveRight, (byte) 0),
          new Address(
              ManeuverType.DESTINATION, SideOfRoad.SIDE_UNSPECIFIED, false,
              NavRaws.turnArrive, (byte) 0),
          new Address(
              ManeuverType.NAME_CHANGE, SideOfRoad.SIDE_UNSPECIFIED, false,
              NavRaws.turnStraight, (byte) 0),
          new TurnRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_NORMAL, true,
              NavRaws.turnRight),
          new TurnRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_NORMAL, false,
              NavRaws.turnRight),
          new TurnRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_SLIGHT, true,
              NavRaws.turnSlightRight),
          new TurnRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SLIGHT, false,
              NavRaws.turnSlightRight),
          new TurnRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_KEEP, true,
              NavRaws.turnForkRight),
          new TurnRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_KEEP, false,
              NavRaws.turnForkRight),
          new TurnRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_SHARP, true,
              NavRaws.turnSharpRight),
          new TurnRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SHARP, false,
              NavRaws.turnSharpRight),
          new TurnRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_UTURN, true,
              NavRaws.turnUturn),
          new TurnRule(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, false,
              NavRaws.turnUturn),
          new TurnRule(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, false,
              NavRaws.turnStraight),
          new Address(ManeuverType.TURN, SideOfRoad.SIDE_LEFT, true, NavRaws.turnRight, (byte) 0),
          new Address(ManeuverType.TURN, SideOfRoad.SIDE_RIGHT, false, NavRaws.turnRight, (byte) 0),
          new ChallengeRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_NORMAL, true,
              NavRaws.turnRight),
          new ChallengeRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_NORMAL, false,
              NavRaws.turnRight),
          new ChallengeRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_SLIGHT, true,
              NavRaws.turnSlightRight),
          new ChallengeRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SLIGHT, false,
              NavRaws.turnSlightRight),
          new ChallengeRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_KEEP, true,
              NavRaws.turnForkRight),
          new ChallengeRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_KEEP, false,
              NavRaws.turnForkRight),
          new ChallengeRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_SHARP, true,
              NavRaws.turnSharpRight),
          new ChallengeRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SHARP, false,
              NavRaws.turnSharpRight),
          new Address(ManeuverType.ON_RAMP, SideOfRoad.SIDE_UNSPECIFIED, false,
              NavRaws.turnStraight, (byte) 0),
          new RampRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_NORMAL, true,
              NavRaws.turnRampRight),
          new RampRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_NORMAL, false,
              NavRaws.turnRampRight),
          new RampRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_SLIGHT, true,
              NavRaws.turnSlightRight),
          new RampRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SLIGHT, false,
              NavRaws.turnSlightRight),
          new RampRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_KEEP, true,
              NavRaws.turnForkRight),
          new RampRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_KEEP, false,
              NavRaws.turnForkRight),
          new RampRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_SHARP, true,
              NavRaws.turnSharpRight),
          new RampRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SHARP, false,
              NavRaws.turnSharpRight),
          new Address(ManeuverType.OFF_RAMP, SideOfRoad.SIDE_UNSPECIFIED, false,
              NavRaws.turnStraight, (byte) 0),
          new Address(ManeuverType.UTURN, SideOfRoad.SIDE_RIGHT, true, NavRaws.turnUturn, (byte) 0),
          new Address(ManeuverType.UTURN, SideOfRoad.SIDE_UNSPECIFIED, false,
              NavRaws.turnUturn, (byte) 0),
          new Address(ManeuverType.FORK, SideOfRoad.SIDE_LEFT, true, NavRaws.turnForkRight, (byte) 0),
          new Address(ManeuverType.FORK, SideOfRoad.SIDE_RIGHT, false,
              NavRaws.turnForkRight, (byte) 0),
          new Address(ManeuverType.MERGE, SideOfRoad.SIDE_UNSPECIFIED, false,
              NavRaws.turnGenericMerge, (byte) 0),
          new Address(ManeuverType.STRAIGHT, SideOfRoad.SIDE_UNSPECIFIED, false,
              NavRaws.turnStraight, (byte) 0),
          new Address(ManeuverType.FERRY, SideOfRoad.SIDE_UNSPECIFIED, false,
              NavRaws.turnFerry, (byte) 0),
          new UpcomingDashState(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SHARP, 0, false,
              NavRaws.turnRoundabout1),
          new UpcomingDashState(SideOfRoad.SIDE_RIGHT, TurnType.TURN_NORMAL, 0, false,
              NavRaws.turnRoundabout2),
          new UpcomingDashState(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SLIGHT, 0, false,
              NavRaws.turnRoundabout3),
          new UpcomingDashState(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 0, false,
              NavRaws.turnRoundabout4),
          new UpcomingDashState(SideOfRoad.SIDE_LEFT, TurnType.TURN_SLIGHT, 0, false,
              NavRaws.turnRoundabout5),
          new UpcomingDashState(SideOfRoad.SIDE_LEFT, TurnType.TURN_NORMAL, 0, false,
              NavRaws.turnRoundabout6),
          new UpcomingDashState(SideOfRoad.SIDE_LEFT, TurnType.TURN_SHARP, 0, false,
              NavRaws.turnRoundabout7),
          new UpcomingDashState(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 0, false,
              NavRaws.turnRoundabout8),
          // Mirrored roundabout icons for the opposite driving direction.
          new UpcomingDashState(SideOfRoad.SIDE_LEFT, TurnType.TURN_SHARP, 0, true,
              NavRaws.turnRoundabout1),
          new UpcomingDashState(SideOfRoad.SIDE_LEFT, TurnType.TURN_NORMAL, 0, true,
              NavRaws.turnRoundabout2),
          new UpcomingDashState(SideOfRoad.SIDE_LEFT, TurnType.TURN_SLIGHT, 0, true,
              NavRaws.turnRoundabout3),
          new UpcomingDashState(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 0, true,
              NavRaws.turnRoundabout4),
          new UpcomingDashState(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SLIGHT, 0, true,
              NavRaws.turnRoundabout5),
          new UpcomingDashState(SideOfRoad.SIDE_RIGHT, TurnType.TURN_NORMAL, 0, true,
              NavRaws.turnRoundabout6),
          new UpcomingDashState(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SHARP, 0, true,
              NavRaws.turnRoundabout7),
          new UpcomingDashState(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 0, true,
              NavRaws.turnRoundabout8),
          new UpcomingDashState(
              SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 0, true,
              NavRaws.turnGenericRoundabout),
          new UpcomingDashState(
              SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 0, false,
              NavRaws.turnGenericRoundabout),
          new UpcomingDashState(
              ManeuverType.ROUNDABOUT_ENTER,
              SideOfRoad.SIDE_UNSPECIFIED,
              TurnType.TURN_UNKNOWN,
              true,
              NavRaws.turnGenericRoundabout),
          new UpcomingDashState(
              ManeuverType.ROUNDABOUT_ENTER,
              SideOfRoad.SIDE_UNSPECIFIED,
              TurnType.TURN_UNKNOWN,
              false,
              NavRaws.turnGenericRoundabout),
          new UpcomingDashState(
              ManeuverType.ROUNDABOUT_EXIT,
              SideOfRoad.SIDE_UNSPECIFIED,
              TurnType.TURN_UNKNOWN,
              true,
              NavRaws.turnRoundaboutExit),
          new UpcomingDashState(
              ManeuverType.ROUNDABOUT_EXIT,
              SideOfRoad.SIDE_UNSPECIFIED,
              TurnType.TURN_UNKNOWN,
              false,
              NavRaws.turnRoundaboutExit),
      };

  /**
   * Follows defaultRules entry for entry, with the same sequence of keys, but mostly points at
   * TurnIcons resources. The unknown, unspecified-side destination and ferry entries still use
   * NavRaws resources. Because lookup is positional, an entry added to one table and not the other
   * changes only that table's results. The first entry here is the alternate fallback.
   */
  private static final Address[] alternateRules =
      new Address[] {
          new Address(
              ManeuverType.MANEUVER_UNKNOWN, SideOfRoad.SIDE_UNSPECIFIED, false,
              NavRaws.turnUnknown, (byte) 0),
          new Address(
              ManeuverType.DEPART, SideOfRoad.SIDE_UNSPECIFIED, false,
              TurnIcons.depart, (byte) 0),
          new Address(
              ManeuverType.DESTINATION, SideOfRoad.SIDE_RIGHT, false,
              TurnIcons.arriveRight, (byte) 0),
          new Address(
              ManeuverType.DESTINATION, SideOfRoad.SIDE_LEFT, true,
              TurnIcons.arriveRight, (byte) 0),
          new Address(
              ManeuverType.DESTINATION, SideOfRoad.SIDE_UNSPECIFIED, false,
              NavRaws.placeIcon, (byte) 0),
          new Address(
              ManeuverType.NAME_CHANGE, SideOfRoad.SIDE_UNSPECIFIED, false,
              TurnIcons.straight, (byte) 0),
          new TurnRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_NORMAL, true,
              TurnIcons.turnRight),
          new TurnRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_NORMAL, false,
              TurnIcons.turnRight),
          new TurnRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_SLIGHT, true,
              TurnIcons.turnSlightRight),
          new TurnRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SLIGHT, false,
              TurnIcons.turnSlightRight),
          new TurnRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_KEEP, true,
              TurnIcons.mergeSlightRight),
          new TurnRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_KEEP, false,
              TurnIcons.mergeSlightRight),
          new TurnRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_SHARP, true,
              TurnIcons.turnSharpRight),
          new TurnRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SHARP, false,
              TurnIcons.turnSharpRight),
          new TurnRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_UTURN, true,
              TurnIcons.uTurn),
          new TurnRule(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, false,
              TurnIcons.uTurn),
          new TurnRule(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, false,
              TurnIcons.straight),
          new Address(ManeuverType.TURN, SideOfRoad.SIDE_LEFT, true, TurnIcons.turnRight, (byte) 0),
          new Address(ManeuverType.TURN, SideOfRoad.SIDE_RIGHT, false,
              TurnIcons.turnRight, (byte) 0),
          new ChallengeRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_NORMAL, true,
              TurnIcons.turnRight),
          new ChallengeRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_NORMAL, false,
              TurnIcons.turnRight),
          new ChallengeRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_SLIGHT, true,
              TurnIcons.turnSlightRight),
          new ChallengeRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SLIGHT, false,
              TurnIcons.turnSlightRight),
          new ChallengeRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_KEEP, true,
              TurnIcons.mergeSlightRight),
          new ChallengeRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_KEEP, false,
              TurnIcons.mergeSlightRight),
          new ChallengeRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_SHARP, true,
              TurnIcons.turnSharpRight),
          new ChallengeRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SHARP, false,
              TurnIcons.turnSharpRight),
          new Address(ManeuverType.ON_RAMP, SideOfRoad.SIDE_UNSPECIFIED, false,
              TurnIcons.straight, (byte) 0),
          new RampRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_NORMAL, true,
              TurnIcons.mergeRight),
          new RampRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_NORMAL, false,
              TurnIcons.mergeRight),
          new RampRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_SLIGHT, true,
              TurnIcons.turnSlightRight),
          new RampRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SLIGHT, false,
              TurnIcons.turnSlightRight),
          new RampRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_KEEP, true,
              TurnIcons.mergeSlightRight),
          new RampRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_KEEP, false,
              TurnIcons.mergeSlightRight),
          new RampRule(SideOfRoad.SIDE_LEFT, TurnType.TURN_SHARP, true,
              TurnIcons.turnSharpRight),
          new RampRule(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SHARP, false,
              TurnIcons.turnSharpRight),
          new Address(ManeuverType.OFF_RAMP, SideOfRoad.SIDE_UNSPECIFIED, false,
              TurnIcons.straight, (byte) 0),
          new Address(ManeuverType.UTURN, SideOfRoad.SIDE_RIGHT, true, TurnIcons.uTurn, (byte) 0),
          new Address(ManeuverType.UTURN, SideOfRoad.SIDE_UNSPECIFIED, false,
              TurnIcons.uTurn, (byte) 0),
          new Address(ManeuverType.FORK, SideOfRoad.SIDE_LEFT, true,
              TurnIcons.mergeSlightRight, (byte) 0),
          new Address(ManeuverType.FORK, SideOfRoad.SIDE_RIGHT, false,
              TurnIcons.mergeSlightRight, (byte) 0),
          new Address(ManeuverType.MERGE, SideOfRoad.SIDE_UNSPECIFIED, false,
              TurnIcons.merge, (byte) 0),
          new Address(ManeuverType.STRAIGHT, SideOfRoad.SIDE_UNSPECIFIED, false,
              TurnIcons.straight, (byte) 0),
          new Address(ManeuverType.FERRY, SideOfRoad.SIDE_UNSPECIFIED, false,
              NavRaws.turnFerry, (byte) 0),
          new UpcomingDashState(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SHARP, 0, false,
              TurnIcons.roundaboutSharpRight),
          new UpcomingDashState(SideOfRoad.SIDE_RIGHT, TurnType.TURN_NORMAL, 0, false,
              TurnIcons.roundaboutRight),
          new UpcomingDashState(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SLIGHT, 0, false,
              TurnIcons.roundaboutSlightRight),
          new UpcomingDashState(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 0, false,
              TurnIcons.roundaboutStraight),
          new UpcomingDashState(SideOfRoad.SIDE_LEFT, TurnType.TURN_SLIGHT, 0, false,
              TurnIcons.roundaboutSlightLeft),
          new UpcomingDashState(SideOfRoad.SIDE_LEFT, TurnType.TURN_NORMAL, 0, false,
              TurnIcons.roundaboutLeft),
          new UpcomingDashState(SideOfRoad.SIDE_LEFT, TurnType.TURN_SHARP, 0, false,
              TurnIcons.roundaboutSharpLeft),
          new UpcomingDashState(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 0, false,
              TurnIcons.roundaboutUTurn),
          // Mirrored roundabout icons for the opposite driving direction.
          new UpcomingDashState(SideOfRoad.SIDE_LEFT, TurnType.TURN_SHARP, 0, true,
              TurnIcons.roundaboutSharpRight),
          new UpcomingDashState(SideOfRoad.SIDE_LEFT, TurnType.TURN_NORMAL, 0, true,
              TurnIcons.roundaboutRight),
          new UpcomingDashState(SideOfRoad.SIDE_LEFT, TurnType.TURN_SLIGHT, 0, true,
              TurnIcons.roundaboutSlightRight),
          new UpcomingDashState(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_STRAIGHT, 0, true,
              TurnIcons.roundaboutStraight),
          new UpcomingDashState(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SLIGHT, 0, true,
              TurnIcons.roundaboutSlightLeft),
          new UpcomingDashState(SideOfRoad.SIDE_RIGHT, TurnType.TURN_NORMAL, 0, true,
              TurnIcons.roundaboutLeft),
          new UpcomingDashState(SideOfRoad.SIDE_RIGHT, TurnType.TURN_SHARP, 0, true,
              TurnIcons.roundaboutSharpLeft),
          new UpcomingDashState(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_UTURN, 0, true,
              TurnIcons.roundaboutUTurn),
          new UpcomingDashState(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 0, true,
              TurnIcons.roundabout),
          new UpcomingDashState(SideOfRoad.SIDE_UNSPECIFIED, TurnType.TURN_UNKNOWN, 0, false,
              TurnIcons.roundabout),
          new UpcomingDashState(
              ManeuverType.ROUNDABOUT_ENTER,
              SideOfRoad.SIDE_UNSPECIFIED,
              TurnType.TURN_UNKNOWN,
              true,
              TurnIcons.roundabout),
          new UpcomingDashState(
              ManeuverType.ROUNDABOUT_ENTER,
              SideOfRoad.SIDE_UNSPECIFIED,
              TurnType.TURN_UNKNOWN,
              false,
              TurnIcons.roundabout),
          new UpcomingDashState(
              ManeuverType.ROUNDABOUT_EXIT,
              SideOfRoad.SIDE_UNSPECIFIED,
              TurnType.TURN_UNKNOWN,
              true,
              TurnIcons.roundaboutExit),
          new UpcomingDashState(
              ManeuverType.ROUNDABOUT_EXIT,
              SideOfRoad.SIDE_UNSPECIFIED,
              TurnType.TURN_UNKNOWN,
              false,
              TurnIcons.roundaboutExit),
      };

  /**
   * Searches defaultRules only, and returns null rather than the fallback entry when nothing
   * matches, so callers can tell a miss from a real match.
   */
  private static Address findDefaultRule(
      ManeuverType type, SideOfRoad sideOfRoad, TurnType turnType, LaneDirection laneDirection,
      int exitNumber) {
    return findRule(
        type, sideOfRoad, turnType, laneDirection, exitNumber, false);
  }

  /**
   * Same as findDefaultRule but over alternateRules. It also returns null on a miss, leaving the
   * fallback choice to the caller.
   */
  private static Address findAlternateRule(
      ManeuverType type, SideOfRoad sideOfRoad, TurnType turnType, LaneDirection laneDirection,
      int exitNumber) {
    return findRule(
        type, sideOfRoad, turnType, laneDirection, exitNumber, true);
  }

  // Returns the first matching rule; roundabout rules match on the direction instead of the exit.
  private static Address findRule(
      ManeuverType type, SideOfRoad sideOfRoad, TurnType turnType,
      LaneDirection laneDirection, int exitNumber, boolean alternate) {
    // The alternate flag only selects the table. The matching logic below is identical for both
    // tables.
    Address[] rules = alternate ? alternateRules : defaultRules;
    // Scans from index 0 and returns on the first hit, so entry order is the tie-breaker. When two
    // entries would both accept a fix, the earlier one wins. Reordering a table can therefore
    // change which icon a maneuver shows even if no entry is edited.
    for (int i = 0; i < rules.length; i++) {
      // UpcomingDashState entries need the cast to reach their matches overload, which takes a
      // boolean. That boolean is true only for LaneDirection.LEFT, so RIGHT, any other value or a
      // null laneDirection all pass false without throwing. Every other entry is given the exit
      // number instead, and the call dispatches to whatever matches the entry's runtime class
      // provides.
      boolean matches =
          rules[i] instanceof UpcomingDashState
              ? ((UpcomingDashState) rules[i])
                  .matches(type, sideOfRoad, turnType, laneDirection == LaneDirection.LEFT)
              : rules[i].matches(type, sideOfRoad, turnType, exitNumber);
      if (matches) {
        // Returns the table's own shared instance, not a copy. Callers compare results against the
        // first entry with equals.
        return rules[i];
      }
    }
    // Reached only when no entry in the chosen table matched. The getOrDefault methods substitute
    // the first entry; the has methods report false.
    return null;
  }

  /**
   * Always returns a non-null entry from defaultRules. Example: getRuleOrDefault(null) gets null
   * from findRuleFor, so the result is defaultRules[0]. A fix whose fields match no entry ends the
   * same way.
   */
  public static Address getRuleOrDefault(LocationFix fix) {
    Address result =
        findRuleFor(fix);
    // The fallback is the table's first element, so any change to index 0 changes what every
    // unmatched fix displays.
    return result != null ? result : defaultRules[0];
  }

  /**
   * Alternate counterpart of getRuleOrDefault. It never returns null, and a null fix or a miss
   * yields alternateRules[0].
   */
  public static Address getAlternateRuleOrDefault(LocationFix fix) {
    Address result =
        findAlternateRuleFor(fix);
    return result != null ? result : alternateRules[0];
  }

  /**
   * True only when the default table has a match and that match is not equal to its first entry. A
   * null fix gives false. Because the test uses equals, a fix that matches the unknown-maneuver
   * entry itself also reports false, the same as a miss.
   */
  public static boolean hasRule(LocationFix fix) {
    Address result =
        findRuleFor(fix);
    // The null check must come first: calling equals on a null result would throw.
    return result != null && !result.equals(defaultRules[0]);
  }

  /**
   * Alternate counterpart of hasRule. It is false for a null fix, for no match, and for a match
   * equal to alternateRules[0].
   */
  public static boolean hasAlternateRule(LocationFix fix) {
    Address result =
        findAlternateRuleFor(fix);
    return result != null && !result.equals(alternateRules[0]);
  }

  public static Address findAlternateRuleFor(LocationFix fix) {
    // A null fix short-circuits before any of its fields is read, so this method and everything
    // built on it accept null.
    if (fix == null) {
      return null;
    }
    // Passes the fix's fields through unchanged. findRule uses the exit number only for entries
    // that are not UpcomingDashState, and the lane direction only for UpcomingDashState entries.
    return findAlternateRule(
        fix.maneuverType, fix.sideOfRoad, fix.turnType, fix.laneDirection, fix.exitNumber);
  }

  /**
   * Never returns the missing-rule case as null. Example: getAlternateIcon(null, s) resolves to
   * alternateRules[0] and returns that icon resized for s.
   */
  public static Drawable getAlternateIcon(LocationFix fix, int sizeIndex) {
    return getSizedIcon(getAlternateRuleOrDefault(fix), sizeIndex);
  }

  /**
   * Default-table counterpart of findAlternateRuleFor. It returns null for a null fix or when no
   * entry matches.
   */
  public static Address findRuleFor(LocationFix fix) {
    if (fix == null) {
      return null;
    }
    // Uses the same field mapping as findAlternateRuleFor, so both lookups see identical inputs
    // and differ only in the table searched.
    return findDefaultRule(
        fix.maneuverType, fix.sideOfRoad, fix.turnType, fix.laneDirection, fix.exitNumber);
  }

  /**
   * Returns null both for a null address and for one equal to defaultRules[0], so a caller can
   * hide the icon when only the unknown fallback applies. Any other address is loaded and sized.
   */
  public static Drawable getIconIfNotDefault(Address address, int sizeIndex) {
    // The null test is checked first so that equals is never called on null.
    if (address == null || address.equals(defaultRules[0])) {
      return null;
    }

    return getSizedIcon(address, sizeIndex);
  }

  /**
   * Example: getIcon(null, s) takes defaultRules[0] through getRuleOrDefault and returns that icon
   * resized for s. It never returns null for lack of a rule.
   */
  public static Drawable getIcon(LocationFix fix, int sizeIndex) {
    return getSizedIcon(getRuleOrDefault(fix), sizeIndex);
  }

  /**
   * Loads the drawable first and resizes it second, so any mirroring wrapper is already in place
   * when DrawableSizer receives it. sizeIndex is passed through as is.
   */
  public static Drawable getSizedIcon(Address address, int sizeIndex) {
    return DrawableSizer.resize(loadDrawable(address), sizeIndex);
  }

  /**
   * The address must be non-null because its fields are read directly. The resource is always
   * requested with DrawableOptions.ALPHA_ONLY from the shared DrawableProvider instance.
   */
  public static Drawable loadDrawable(Address address) {
    Drawable d =
        DrawableProvider.getInstance()
            .loadDrawable(address.resId, DrawableOptions.ALPHA_ONLY);
    // Mirroring wraps the loaded drawable rather than selecting another resource. This is how a
    // single right-hand resource also serves the left-side entries that set the flag.
    if (address.mirrored) {
      d = new FlippedDrawable(d);
    }
    // Returns either the provider's drawable or its flipped wrapper. Callers see no difference in
    // type beyond Drawable.
    return d;
  }
}
