/*
 * Builds and queries the am steps of a route from bw driving events. buildStep is the main path.
 * It reads each field of the event, using a default instance for a null nested message and an
 * UNKNOWN, NONE or UNSPECIFIED value for an unknown enum code, and it reads optional values only
 * when their bit of the event's a field is set. It then fills an am.a builder that the caller
 * finishes. The with*Text methods go the other way: they turn an existing am back into a builder
 * through h(), replace its text and build again. The remaining helpers read built steps, including
 * the am held in their N and M fields; only constant sets and one fixed point are shared, and no
 * method keeps state between calls.
 */
package com.google.android.libraries.navigation.internal.route;

import android.content.res.Resources;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.navevents2.aw;
import com.google.android.libraries.navigation.internal.navevents2.bg;
import com.google.android.libraries.navigation.internal.navevents2.br;
import com.google.android.libraries.navigation.internal.navevents2.bw;
import com.google.android.libraries.navigation.internal.navevents2.ce;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.route.an;
import com.google.android.libraries.navigation.internal.route.ao;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.route.s;
import com.google.android.libraries.navigation.internal.route.v;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.ew;

import java.util.ArrayList;
import java.util.List;

public final class Directions {

    /**
     * Nine maneuver types: ew.a takes the first six singly and the rest as a trailing array.
     * findRoadNameItem reads a road name from the step in N only when that step's maneuver d is in
     * this set, so changing the set changes which steps get a road name.
     */
    private static final ew<com.google.android.libraries.navigation.internal.abn.b> ROAD_NAME_MANEUVERS = ew.a(
            com.google.android.libraries.navigation.internal.abn.b.DEPART,
            com.google.android.libraries.navigation.internal.abn.b.TURN,
            com.google.android.libraries.navigation.internal.abn.b.NAME_CHANGE,
            com.google.android.libraries.navigation.internal.abn.b.STRAIGHT,
            com.google.android.libraries.navigation.internal.abn.b.UTURN,
            com.google.android.libraries.navigation.internal.abn.b.FORK,
            new com.google.android.libraries.navigation.internal.abn.b[]{
                    com.google.android.libraries.navigation.internal.abn.b.MERGE,
                    com.google.android.libraries.navigation.internal.abn.b.ROUNDABOUT_EXIT,
                    com.google.android.libraries.navigation.internal.abn.b.ROUNDABOUT_ENTER_AND_EXIT});

    /**
     * The only detail types findRoadNameItem accepts from the step in N; a detail of any other
     * type, such as TYPE_TITLE, yields null.
     */
    private static final ew<com.google.android.libraries.navigation.internal.adv.t.c> ROAD_NAME_TYPES = ew.a(com.google.android.libraries.navigation.internal.adv.t.c.TYPE_TO_ROAD_NAME, com.google.android.libraries.navigation.internal.adv.t.c.TYPE_FOLLOW_ROAD_NAME);

    /**
     * Used by buildStep in place of a null point, so the built step's f is never null.
     */
    private static final h1 ORIGIN_POINT = h1.h(0.0d, 0.0d);

    /**
     * Scans every alert z of every given step and stops at the first toll-like one; with no steps,
     * or steps without alerts, the result is false.
     */
    public static boolean hasTolls(am... locationFixArr) {
        for (am locationFix : locationFixArr) {
            for (aw drivingAlert : locationFix.z) {
                // A code that aw.i_2.a cannot decode becomes UNKNOWN, which is not one of the
                // three toll states, so it never counts as a toll.
                aw.i_2 alertState = aw.i_2.a(drivingAlert.f);
                if (alertState == null) {
                    alertState = aw.i_2.UNKNOWN;
                }
                if (alertState == aw.i_2.TOLL || alertState == aw.i_2.PARTIAL_TOLL || alertState == aw.i_2.TOLL_ZONE_CROSSING) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * False for a null or empty array, and for any null element or any element with an empty A
     * list; true only when every element passes.
     */
    static boolean allHaveDetails(am[] locationFixArr) {
        if (locationFixArr == null || locationFixArr.length == 0) {
            return false;
        }
        for (int i = 0; i < locationFixArr.length; i++) {
            if (locationFixArr[i] == null || locationFixArr[i].A.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Converts each x entry with s.a, dropping those for which it returns null and keeping the
     * rest in order.
     */
    private static dy<s> buildLaneGuidance(bw drivingEvent) {
        List<bw.c> list = drivingEvent.x;
        dx builder = dy.i();
        for (bw.c item : list) {
            s waypoint = s.a(item);
            if (waypoint != null) {
                builder.b(waypoint);
            }
        }
        return (dy) builder.a();
    }

    /**
     * Returns k only when the maneuver code g decodes to ROUNDABOUT_ENTER_AND_EXIT and bit 512 of
     * a is set. Every other case gives -1, so both a ROUNDABOUT_EXIT event and an enter-and-exit
     * event without the bit yield -1.
     */
    private static int getRoundaboutExit(bw drivingEvent) {
        com.google.android.libraries.navigation.internal.abn.b maneuverType = com.google.android.libraries.navigation.internal.abn.b.ROUNDABOUT_ENTER_AND_EXIT;
        com.google.android.libraries.navigation.internal.abn.b eventManeuver = com.google.android.libraries.navigation.internal.abn.b.a(drivingEvent.g);
        if (eventManeuver == null) {
            eventManeuver = com.google.android.libraries.navigation.internal.abn.b.MANEUVER_UNKNOWN;
        }
        if (maneuverType == eventManeuver && ((drivingEvent.a & 512) != 0)) {
            return drivingEvent.k;
        }
        return -1;
    }

    /**
     * Same rule as getRoundaboutExit, but gated on bit 1024 and returning l; -1 marks absence.
     */
    private static int getRoundaboutAngle(bw drivingEvent) {
        com.google.android.libraries.navigation.internal.abn.b maneuverType = com.google.android.libraries.navigation.internal.abn.b.ROUNDABOUT_ENTER_AND_EXIT;
        com.google.android.libraries.navigation.internal.abn.b eventManeuver = com.google.android.libraries.navigation.internal.abn.b.a(drivingEvent.g);
        if (eventManeuver == null) {
            eventManeuver = com.google.android.libraries.navigation.internal.abn.b.MANEUVER_UNKNOWN;
        }
        if (maneuverType == eventManeuver && ((drivingEvent.a & 1024) != 0)) {
            return drivingEvent.l;
        }
        return -1;
    }

    /**
     * Returns b of the c_3 session's d message only when bit 1 of that message's a_6 is set,
     * otherwise 0. A missing c_3 or d is replaced by its default instance, so no null is
     * dereferenced.
     */
    private static int getSpeedLimit(bw drivingEvent) {
        ce drivingSession = drivingEvent.c_3;
        if (drivingSession == null) {
            drivingSession = ce.l;
        }
        com.google.android.libraries.navigation.internal.adv.w distanceSetting = drivingSession.d;
        if (distanceSetting == null) {
            distanceSetting = com.google.android.libraries.navigation.internal.adv.w.d;
        }
        if ((distanceSetting.a_6 & 1) == 0) {
            return 0;
        }
        ce drivingSession2 = drivingEvent.c_3;
        if (drivingSession2 == null) {
            drivingSession2 = ce.l;
        }
        com.google.android.libraries.navigation.internal.adv.w distanceSetting2 = drivingSession2.d;
        if (distanceSetting2 == null) {
            distanceSetting2 = com.google.android.libraries.navigation.internal.adv.w.d;
        }
        return distanceSetting2.b;
    }

    /**
     * Same pattern as getSpeedLimit, applied to the session's e message: b when bit 1 of a_6 is
     * set, else 0.
     */
    private static int getJunctionCount(bw drivingEvent) {
        ce drivingSession = drivingEvent.c_3;
        if (drivingSession == null) {
            drivingSession = ce.l;
        }
        com.google.android.libraries.navigation.internal.abn.a latLngProto = drivingSession.e;
        if (latLngProto == null) {
            latLngProto = com.google.android.libraries.navigation.internal.abn.a.e;
        }
        if ((latLngProto.a_6 & 1) == 0) {
            return 0;
        }
        ce drivingSession2 = drivingEvent.c_3;
        if (drivingSession2 == null) {
            drivingSession2 = ce.l;
        }
        com.google.android.libraries.navigation.internal.abn.a latLngProto2 = drivingSession2.e;
        if (latLngProto2 == null) {
            latLngProto2 = com.google.android.libraries.navigation.internal.abn.a.e;
        }
        return latLngProto2.b;
    }

    /**
     * The text comes from joinInstructionText of the session only when bit 2 of a is set.
     * Otherwise the result is the empty string, which buildStep later tests with ai.a for the
     * destination fallback.
     */
    private static String getExitName(bw drivingEvent) {
        if ((drivingEvent.a & 2) != 0) {
            ce drivingSession = drivingEvent.c_3;
            if (drivingSession == null) {
                drivingSession = ce.l;
            }
            return joinInstructionText(drivingSession);
        }
        return "";
    }

    // Returns an empty list if any alert could not be converted.
    private static List<v> buildAlerts(bw drivingEvent) {
        int size = drivingEvent.n.size();
        ArrayList<v> arrayList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            v alert = v.a(drivingEvent.n.get(i));
            if (alert != null) {
                arrayList.add(alert);
            }
        }
        // All-or-nothing: with three n entries of which v.a rejects one, the list holds two. Since
        // 2 differs from 3, a fresh empty list is returned instead of the partial one.
        if (size != arrayList.size()) {
            return new ArrayList<>();
        }
        return arrayList;
    }

    /**
     * locationFix must not be null, since B is read directly.
     */
    public static boolean hasLaneInfo(am locationFix) {
        return !locationFix.B.isEmpty();
    }

    /**
     * Null when findRoadNameItem finds no item, including when locationFix itself is null;
     * otherwise the item's b() text.
     */
    public static String getRoadName(am locationFix) {
        an findRoadNameItem = findRoadNameItem(locationFix);
        if (findRoadNameItem == null) {
            return null;
        }
        return findRoadNameItem.b();
    }

    /**
     * First x item whose type is TYPE_TO_ROAD_NAME, or null; items of other types are skipped
     * rather than ending the search.
     */
    private static an findRoadNameDetail(am locationFix) {
        for (an item : locationFix.x) {
            if (item.a() == com.google.android.libraries.navigation.internal.adv.t.c.TYPE_TO_ROAD_NAME) {
                return item;
            }
        }
        return null;
    }

    /**
     * Only TURN and UTURN qualify; FORK, MERGE and the roundabout types return false.
     */
    public static boolean isTurnManeuver(com.google.android.libraries.navigation.internal.abn.b maneuverType) {
        return maneuverType == com.google.android.libraries.navigation.internal.abn.b.TURN || maneuverType == com.google.android.libraries.navigation.internal.abn.b.UTURN;
    }

    /**
     * Checks run in order and the first match wins. A DEPART step with p set gives its own c(),
     * and a UTURN step gives its own TYPE_TO_ROAD_NAME detail if it has one. Otherwise the name
     * comes from the step held in N, so a UTURN step without such a detail falls through to N
     * rather than returning null.
     */
    public static an findRoadNameItem(am locationFix) {
        an findRoadNameDetail;
        if (locationFix == null) {
            return null;
        }
        if (locationFix.d == com.google.android.libraries.navigation.internal.abn.b.DEPART && locationFix.p) {
            return locationFix.c();
        }
        if (locationFix.d == com.google.android.libraries.navigation.internal.abn.b.UTURN && (findRoadNameDetail = findRoadNameDetail(locationFix)) != null) {
            return findRoadNameDetail;
        }
        am locationFix2 = locationFix.N;
        // The N step must exist, have p set and have a maneuver in ROAD_NAME_MANEUVERS; failing
        // any of these gives null.
        if (locationFix2 != null && ROAD_NAME_MANEUVERS.contains(locationFix2.d) && locationFix2.p) {
            // For a UTURN in N, its TYPE_TO_ROAD_NAME detail is searched; for other maneuvers, its
            // c() is used. Either result is accepted only if its type is in ROAD_NAME_TYPES.
            an findRoadNameDetail2 = locationFix2.d == com.google.android.libraries.navigation.internal.abn.b.UTURN ? findRoadNameDetail(locationFix2) : locationFix2.c();
            if (findRoadNameDetail2 != null && ROAD_NAME_TYPES.contains(findRoadNameDetail2.a())) {
                return findRoadNameDetail2;
            }
            return null;
        }
        return null;
    }

    /**
     * Never true for a DESTINATION step or for one whose M field is null; otherwise the result
     * depends on M's l, j and maneuver.
     */
    public static boolean shouldAnnounceTurn(am locationFix) {
        if (locationFix.d == com.google.android.libraries.navigation.internal.abn.b.DESTINATION) {
            return false;
        }
        am locationFix2 = locationFix.M;
        if (locationFix2 == null) {
            return false;
        }
        // True when l is at most 60 or j is at most 500, provided M is not a ROUNDABOUT_EXIT. For
        // example, l=70 and j=400 gives true through j, while l=70 and j=800 gives false.
        return ((locationFix2.l <= 60 || locationFix2.j <= 500) && locationFix2.d != com.google.android.libraries.navigation.internal.abn.b.ROUNDABOUT_EXIT);
    }

    /**
     * Converts each m entry with an.a and keeps those that succeed, in order; unlike buildAlerts,
     * one failed entry does not empty the list.
     */
    private static ArrayList<an> buildRoadNames(bw drivingEvent) {
        List<com.google.android.libraries.navigation.internal.adv.t> list = drivingEvent.m;
        ArrayList<an> arrayList = new ArrayList<>();
        for (com.google.android.libraries.navigation.internal.adv.t nameProto : list) {
            an roadName = an.a(nameProto);
            if (roadName != null) {
                arrayList.add(roadName);
            }
        }
        return arrayList;
    }

    /**
     * Starts from locationFix.h() and overwrites only i, j, A and r before building, so the result
     * carries the route location's text in i.
     */
    static am withDistanceText(Resources resources, com.google.android.libraries.navigation.internal.adv.y routeLocation, am locationFix) {
        am.a builder = locationFix.h();
        com.google.android.libraries.navigation.internal.adv.y.a point2 = routeLocation.d;
        if (point2 == null) {
            point2 = com.google.android.libraries.navigation.internal.adv.y.a.e;
        }
        // The count is d of routeLocation.d, or of the default instance when that is null.
        // getQuantityString picks the plural form for this count and also formats the count into
        // the string.
        int i = point2.d;
        String string = resources.getString(com.google.android.libraries.navigation.internal.ch.e_2.g);
        String quantityString = resources.getQuantityString(com.google.android.libraries.navigation.internal.ch.c.b, i, Integer.valueOf(i));
        // The extra 3 in the capacity is the length of the " · " separator, so a label "A" and
        // count text "2 B" join as "A · 2 B" without regrowing the buffer.
        StringBuilder sb = new StringBuilder(String.valueOf(string).length() + 3 + String.valueOf(quantityString).length());
        sb.append(string);
        sb.append(" · ");
        sb.append(quantityString);
        builder.i = sb.toString();
        // Clearing j drops any secondary text the original step had, leaving the combined line as
        // the rebuilt step's only text.
        builder.j = null;
        bg origin = routeLocation.b;
        if (origin == null) {
            origin = bg.e;
        }
        com.google.android.libraries.navigation.internal.adv.n_2 defaultLabel = origin.d;
        if (defaultLabel == null) {
            defaultLabel = com.google.android.libraries.navigation.internal.adv.n_2.f;
        }
        // A is read from c_3 of the origin's d label, with default instances used when b or d is
        // missing.
        builder.A = defaultLabel.c_3;
        // r is replaced with an empty list from dy.g(), dropping the session h list that buildStep
        // stored there.
        builder.r = dy.g();
        return builder.a();
    }

    /**
     * Returns true whenever b() is null, ignoring z; z decides only for a step with a non-null
     * b().
     */
    public static boolean shouldDefault(am locationFix, boolean z) {
        if (locationFix.b() == null) {
            return true;
        }
        return z;
    }

    /**
     * Reads every part of drivingEvent into a new am.a and returns the unfinished builder, so the
     * caller can still change fields before building. i is the index given to the first of the
     * event's segments, and intPoint may be null. locationUpdate is consulted only for a
     * DESTINATION event whose text would otherwise be empty.
     */
    public static am.a buildStep(bw drivingEvent, int i, h1 intPoint, az locationUpdate) {
        String exitName = getExitName(drivingEvent);
        int stepValue = 0;
        // q is used only when bit 4096 of a is set; otherwise the step value stays 0.
        if ((drivingEvent.a & 4096) != 0) {
            stepValue = drivingEvent.q;
        }
        int speedLimit = getSpeedLimit(drivingEvent);
        int junctionCount = getJunctionCount(drivingEvent);
        com.google.android.libraries.navigation.internal.abn.b maneuverType = com.google.android.libraries.navigation.internal.abn.b.a(drivingEvent.g);
        if (maneuverType == null) {
            maneuverType = com.google.android.libraries.navigation.internal.abn.b.MANEUVER_UNKNOWN;
        }
        // Unknown codes for i, h and, below, u fall back to SIDE_UNSPECIFIED, TURN_UNKNOWN and
        // NONE, so none of these builder fields is set to null.
        bw.h_2 sideOfRoad = bw.h_2.a(drivingEvent.i);
        if (sideOfRoad == null) {
            sideOfRoad = bw.h_2.SIDE_UNSPECIFIED;
        }
        bw.i_2 turnType = bw.i_2.a(drivingEvent.h);
        if (turnType == null) {
            turnType = bw.i_2.TURN_UNKNOWN;
        }
        int roundaboutAngle = getRoundaboutAngle(drivingEvent);
        int roundaboutExit = getRoundaboutExit(drivingEvent);
        ce drivingSession = drivingEvent.c_3;
        if (drivingSession == null) {
            drivingSession = ce.l;
        }
        bj<aw> repeatedList = drivingSession.h;
        aw.d laneDirection = aw.d.a(drivingEvent.u);
        if (laneDirection == null) {
            laneDirection = aw.d.NONE;
        }
        ce drivingSession2 = drivingEvent.c_3;
        if (drivingSession2 == null) {
            drivingSession2 = ce.l;
        }
        h1 intPoint2 = intPoint == null ? ORIGIN_POINT : intPoint;
        String stepNotice = null;
        // stepNotice stays null when bit 4 of a is clear. When the bit is set, it is the empty
        // string if the notice's b flag is true, and the notice's c text otherwise.
        if ((drivingEvent.a & 4) != 0) {
            bw.g_2 notice = drivingEvent.d_4;
            if (notice == null) {
                notice = bw.g_2.d;
            }
            stepNotice = notice.b ? "" : notice.c;
        }
        // Segment indexes continue upward from i, one per p entry.
        List<ao> buildSegments = buildSegments(drivingEvent, i);
        List<v> buildAlerts = buildAlerts(drivingEvent);
        bj<bw.d> repeatedList2 = drivingEvent.t;
        ArrayList<an> buildRoadNames = buildRoadNames(drivingEvent);
        dy<s> buildLaneGuidance = buildLaneGuidance(drivingEvent);
        String secondaryText;
        boolean textFromPlace;
        // Only DESTINATION events can get secondary text or a side of road derived from the
        // session's h alerts. Every other maneuver keeps the event's own side and has no secondary
        // text.
        if (maneuverType == com.google.android.libraries.navigation.internal.abn.b.DESTINATION) {
            // Without an exit name, fall back to the place title and address, then to the location update.
            if (ai.a(exitName)) {
                exitName = findTitle(buildRoadNames);
                secondaryText = joinAddresses(buildRoadNames);
                // If no title was found, the joined addresses move up to the main text and the
                // secondary text is cleared. For example, with no title and addresses "X" and "Y",
                // exitName becomes "X\nY" and secondaryText becomes null.
                if (exitName.length() <= 0) {
                    exitName = secondaryText;
                    secondaryText = null;
                }
                // The location update is the last resort, used only when title and addresses are
                // both empty; its a(true) text replaces them and the secondary text is cleared.
                if (locationUpdate != null && ai.a(exitName)) {
                    exitName = locationUpdate.a(true);
                    secondaryText = null;
                }
                // Set whenever the fallback path ran, including when the text came from
                // locationUpdate or stayed empty.
                textFromPlace = true;
            } else {
                secondaryText = null;
                textFromPlace = false;
            }
            // fd.e_2.a derives a value from the session's h alerts. Ordinal 1 forces SIDE_LEFT,
            // ordinal 2 forces SIDE_RIGHT, and any other ordinal keeps the side decoded from i.
            int ordinal = com.google.android.libraries.navigation.internal.fd.e_2.a(repeatedList).ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    sideOfRoad = bw.h_2.SIDE_RIGHT;
                }
            } else {
                sideOfRoad = bw.h_2.SIDE_LEFT;
            }
        } else {
            secondaryText = null;
            textFromPlace = false;
        }
        com.google.android.libraries.navigation.internal.adu.n_2 textSetting = null;
        // textSetting is null when bit 2048 of a is clear, and the default instance when the bit
        // is set but o is null.
        if ((drivingEvent.a & 2048) != 0) {
            textSetting = drivingEvent.o;
            if (textSetting == null) {
                textSetting = com.google.android.libraries.navigation.internal.adu.n_2.d;
            }
        }
        String stepToken = drivingEvent.b_4;
        // Builder fields not assigned below keep whatever value am.a starts with.
        am.a builder = new am.a();
        builder.f = intPoint2;
        builder.a = maneuverType;
        builder.b = sideOfRoad;
        builder.c = turnType;
        builder.d = roundaboutAngle;
        builder.e = roundaboutExit;
        builder.h = stepValue;
        builder.l = speedLimit;
        builder.n = junctionCount;
        builder.i = exitName;
        builder.j = secondaryText;
        builder.k = textFromPlace;
        builder.q = buildRoadNames;
        // r and w both come from the session, which is the default instance when c_3 is null. The
        // three with*Text methods later replace r with an empty list.
        builder.r = repeatedList;
        builder.s = buildSegments;
        builder.t = buildAlerts;
        builder.u = repeatedList2;
        builder.w = drivingSession2;
        builder.y = textSetting;
        builder.z = stepToken;
        builder.C = stepNotice;
        builder.v = laneDirection;
        builder.D = drivingEvent.s;
        builder.E = drivingEvent.v;
        // w is passed through dy.a instead of being stored directly, unlike t.
        builder.F = dy.a(drivingEvent.w);
        builder.G = drivingEvent.r;
        builder.H = buildLaneGuidance;
        builder.I = com.google.android.libraries.navigation.internal.jx.d.a(drivingEvent);
        return builder;
    }

    /**
     * Joins the b() text of every TYPE_ADDRESS item that ai.a does not reject, with a newline only
     * between entries; with no addresses the result is the empty string.
     */
    private static String joinAddresses(List<an> list) {
        StringBuilder sb = new StringBuilder();
        for (an item : list) {
            if (item.a() == com.google.android.libraries.navigation.internal.adv.t.c.TYPE_ADDRESS && !ai.a(item.b())) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(item.b());
            }
        }
        return sb.toString();
    }

    /**
     * Converts each p entry with ao.a, giving it a running index that starts at i.
     */
    private static List<ao> buildSegments(bw drivingEvent, int i) {
        List<com.google.android.libraries.navigation.internal.adv.ap> list = drivingEvent.p;
        ArrayList<ao> arrayList = new ArrayList<>(list.size());
        for (com.google.android.libraries.navigation.internal.adv.ap segmentProto : list) {
            // The index advances even when ao.a returns null, so each kept segment's index still
            // matches its position in p. For example, from i=5 with three entries and the second
            // rejected, the list holds segments indexed 5 and 7.
            int nextIndex = i + 1;
            ao segment = ao.a(segmentProto, i);
            if (segment != null) {
                arrayList.add(segment);
            }
            i = nextIndex;
        }
        return arrayList;
    }

    /**
     * Concatenates, with no separator, the b text of each k entry whose bit 2 of a is set. Entries
     * without the bit add nothing, and a default p instance is used for a null c.
     */
    private static String joinInstructionText(ce drivingSession) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < drivingSession.k.size(); i++) {
            br alertReason = drivingSession.k.get(i);
            if ((alertReason.a & 2) != 0) {
                com.google.android.libraries.navigation.internal.adv.p textPart = alertReason.c;
                if (textPart == null) {
                    textPart = com.google.android.libraries.navigation.internal.adv.p.f;
                }
                sb.append(textPart.b);
            }
        }
        return sb.toString();
    }

    /**
     * First alert in the session's h whose f decodes to SIDE_OF_ROAD, or null when none does;
     * undecodable codes count as UNKNOWN and are skipped.
     */
    static aw findSideOfRoad(bw drivingEvent) {
        ce drivingSession = drivingEvent.c_3;
        if (drivingSession == null) {
            drivingSession = ce.l;
        }
        for (aw drivingAlert : drivingSession.h) {
            aw.i_2 alertState = aw.i_2.a(drivingAlert.f);
            if (alertState == null) {
                alertState = aw.i_2.UNKNOWN;
            }
            if (alertState.equals(aw.i_2.SIDE_OF_ROAD)) {
                return drivingAlert;
            }
        }
        return null;
    }

    /**
     * Rebuilds locationFix like withDistanceText, but i becomes the e_2.i string formatted with c
     * of the event's d label, and A comes from that label's d.
     */
    static am withSpeedLimitText(Resources resources, com.google.android.libraries.navigation.internal.adv.z limitEvent, am locationFix) {
        am.a builder = locationFix.h();
        int i = com.google.android.libraries.navigation.internal.ch.e_2.i;
        Object[] objArr = new Object[1];
        bg label = limitEvent.d;
        if (label == null) {
            label = bg.e;
        }
        objArr[0] = label.c;
        builder.i = resources.getString(i, objArr);
        builder.j = null;
        bg label2 = limitEvent.d;
        if (label2 == null) {
            label2 = bg.e;
        }
        com.google.android.libraries.navigation.internal.adv.n_2 defaultLabel = label2.d;
        if (defaultLabel == null) {
            defaultLabel = com.google.android.libraries.navigation.internal.adv.n_2.f;
        }
        builder.A = defaultLabel.c_3;
        builder.r = dy.g();
        return builder.a();
    }

    /**
     * Mirrors withDistanceText, but takes the count from c of routeLocation.c and uses the e_2.h
     * and c.a resources.
     */
    static am withTimeText(Resources resources, com.google.android.libraries.navigation.internal.adv.y routeLocation, am locationFix) {
        am.a builder = locationFix.h();
        com.google.android.libraries.navigation.internal.adv.y.a point2 = routeLocation.c;
        if (point2 == null) {
            point2 = com.google.android.libraries.navigation.internal.adv.y.a.e;
        }
        int i = point2.c;
        String string = resources.getString(com.google.android.libraries.navigation.internal.ch.e_2.h);
        String quantityString = resources.getQuantityString(com.google.android.libraries.navigation.internal.ch.c.a, i, Integer.valueOf(i));
        StringBuilder sb = new StringBuilder(String.valueOf(string).length() + 3 + String.valueOf(quantityString).length());
        sb.append(string);
        sb.append(" · ");
        sb.append(quantityString);
        builder.i = sb.toString();
        builder.j = null;
        bg origin = routeLocation.b;
        if (origin == null) {
            origin = bg.e;
        }
        com.google.android.libraries.navigation.internal.adv.n_2 defaultLabel = origin.d;
        if (defaultLabel == null) {
            defaultLabel = com.google.android.libraries.navigation.internal.adv.n_2.f;
        }
        builder.A = defaultLabel.c_3;
        builder.r = dy.g();
        return builder.a();
    }

    /**
     * First TYPE_TITLE item whose b() text ai.a does not reject, or else the empty string, so
     * buildStep can test the length without a null check.
     */
    private static String findTitle(List<an> list) {
        for (an item : list) {
            if (item.a() == com.google.android.libraries.navigation.internal.adv.t.c.TYPE_TITLE && !ai.a(item.b())) {
                return item.b();
            }
        }
        return "";
    }
}
