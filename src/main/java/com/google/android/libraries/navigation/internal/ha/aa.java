/*
 * Flattens route legs into one ordered array of am steps. Every builder here shares the nested
 * accumulator a, which holds the growing step list, the index of the next path vertex, a running
 * distance total and the session of the last step added. The per-leg splitter a(ap, a, ...)
 * appends to it, both for the y-array builder and for DRIVE, TAXI, BICYCLE and TWO_WHEELER legs in
 * the transit builder. The transit builder walks legs by travel mode, adds walk steps and transit
 * departures, inserts a synthesized arrival step after each ride, and closes with a DESTINATION
 * step. For bikesharing modes, a second pass rewrites or prepends steps around legs whose flag
 * 0x200 or 0x400 is set.
 */
package com.google.android.libraries.navigation.internal.ha;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.navevents2.bh;
import com.google.android.libraries.navigation.internal.navevents2.br;
import com.google.android.libraries.navigation.internal.navevents2.bw;
import com.google.android.libraries.navigation.internal.navevents2.cc;
import com.google.android.libraries.navigation.internal.navevents2.ce;
import com.google.android.libraries.navigation.internal.navevents2.cp;
import com.google.android.libraries.navigation.internal.navevents2.cs;
import com.google.android.libraries.navigation.internal.navevents2.cu;
import com.google.android.libraries.navigation.internal.navevents2.cv;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.fh;
import com.google.android.libraries.navigation.internal.zv.kb;

import java.util.ArrayList;
import java.util.List;

public class aa {

    /**
     * Tag passed to oo.n_2.a with every message logged in this class.
     */
    private static final com.google.android.libraries.navigation.internal.zx.b a_5 = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/ha/aa");

    /**
     * Zero step and vertex offsets, so step indices and vertex numbers start at the beginning of
     * the list and path.
     */
    static am[] a(y[] legSteps, com.google.android.apps.gmm.map.api.model.i_2 path, az[] updates, bh.a kind) {
        return a(legSteps, path, updates, 0, 0, kind);
    }

    /**
     * Post-processing may change the array in place (DOCKLESS_BIKESHARING) or return a new array
     * one step longer (DOCKED_BIKESHARING with a flagged first leg); any other mode returns the
     * steps as built.
     */
    static am[] a(Resources resources, i_2 mode, y[] legSteps, com.google.android.apps.gmm.map.api.model.i_2 path, az[] updates, bh.a kind) {
        am[] steps = a(legSteps, path, updates, kind);
        return mode.equals(i_2.DOCKLESS_BIKESHARING) ? b(resources, steps) : mode.equals(i_2.DOCKED_BIKESHARING) ? a(resources, steps) : steps;
    }

    /**
     * Rewrites each DESTINATION step with r set when the step after it belongs to a leg with flag
     * 0x200, passing that leg's g (or its default) to au.a. The loop stops one short of the end
     * because it reads steps[i + 1], so the final step is never rewritten; empty and one-step
     * arrays pass through unchanged.
     */
    private static am[] b(Resources resources, am[] steps) {
        int i = 0;
        while (i < steps.length - 1) {
            am step = steps[i];
            am nextStep = steps[i + 1];
            if (step.d == com.google.android.libraries.navigation.internal.abn.b.DESTINATION && step.r) {
                ap nextLeg = nextStep.b_4;
                if (nextLeg != null && (nextLeg.a.a & 0x200) != 0) {
                    com.google.android.libraries.navigation.internal.adv.z limits = nextLeg.a.g;
                    if (limits == null) {
                        limits = com.google.android.libraries.navigation.internal.adv.z.e;
                    }
                    steps[i] = au.a(resources, limits, steps[i]);
                }
            }
            i++;
        }
        return steps;
    }

    /**
     * For each DESTINATION step with r set, the step's own leg wins: flag 0x400 on it selects au.b
     * with that leg's h. Only when it lacks the flag is the next step's leg checked, and then au.a
     * is used. As in b, the last step is never examined.
     */
    private static am[] a(Resources resources, am[] steps) {
        int i = 0;
        while (i < steps.length - 1) {
            am step = steps[i];
            am nextStep = steps[i + 1];
            if (step.d == com.google.android.libraries.navigation.internal.abn.b.DESTINATION && step.r) {
                ap leg = step.b_4;
                if (leg != null && (leg.a.a & 0x400) != 0) {
                    com.google.android.libraries.navigation.internal.adv.y station = leg.a.h;
                    if (station == null) {
                        station = com.google.android.libraries.navigation.internal.adv.y.e;
                    }
                    steps[i] = au.b(resources, station, steps[i]);
                } else {
                    ap nextLeg = nextStep.b_4;
                    if (nextLeg != null && (nextLeg.a.a & 0x400) != 0) {
                        com.google.android.libraries.navigation.internal.adv.y station = nextLeg.a.h;
                        if (station == null) {
                            station = com.google.android.libraries.navigation.internal.adv.y.e;
                        }
                        steps[i] = au.a(resources, station, steps[i]);
                    }
                }
            }
            i++;
        }
        // Required because the prepend below reads steps[0].
        if (steps.length == 0) {
            return steps;
        }
        // If the first step's leg has flag 0x400, kb.a combines a new step built from steps[0]
        // with the array, so the result is one step longer; for example, 4 steps become 5.
        ap firstLeg = steps[0].b_4;
        if (firstLeg != null && (firstLeg.a.a & 0x400) != 0) {
            com.google.android.libraries.navigation.internal.adv.y station = firstLeg.a.h;
            // Prepends an extra step for the first leg's station.
            return kb.a(au.a(resources, station == null ? com.google.android.libraries.navigation.internal.adv.y.e : station, steps[0]), steps);
        }
        return steps;
    }

    /**
     * Passing a null kind means the STEPS-only DESTINATION marking in the per-leg splitter never
     * runs.
     */
    static am[] a(y[] legSteps, com.google.android.apps.gmm.map.api.model.i_2 path, az[] updates, int stepsOffset, int vertexOffset) {
        return a(legSteps, path, updates, stepsOffset, vertexOffset, null);
    }

    /**
     * Preconditions: no null entries, and updates must hold exactly one more element than
     * legSteps, because legSteps[i] is paired with updates[i + 1]. With 2 leg steps and 3 updates,
     * legSteps[0] uses updates[1] and legSteps[1] uses updates[2]; updates[0] is only
     * null-checked. Any failed leg discards every step built so far and yields an empty array.
     */
    private static am[] a(y[] legSteps, com.google.android.apps.gmm.map.api.model.i_2 path, az[] updates, int stepsOffset, int vertexOffset, bh.a kind) {
        for (y legStep : legSteps) {
            com.google.android.libraries.navigation.internal.zt.ak.a(legStep);
        }
        for (az update : updates) {
            com.google.android.libraries.navigation.internal.zt.ak.a(update);
        }
        com.google.android.libraries.navigation.internal.zt.ak.a(legSteps.length == updates.length - 1);
        // The polyline stores two coordinates per vertex.
        if (path.a.length / 2 <= 0) {
            // An empty path is logged and answered with an empty array instead of throwing.
            com.google.android.libraries.navigation.internal.oo.n_2.a(a_5, "polyline should have at least one vertex.");
            return new am[0];
        }
        // One accumulator spans all legs, so step indices, the vertex cursor c and the last
        // session d continue across leg steps.
        a builder = a.c();
        int i = 0;
        while (i < legSteps.length) {
            y legStep = legSteps[i];
            // Incremented before the lookup, which produces the i + 1 pairing with updates.
            i++;
            az nextUpdate = updates[i];
            // The running distance restarts for each leg step, while c and d carry over.
            builder.b = 0;
            for (int j = 0; j < legStep.c(); j++) {
                if (!a(legStep.b()[j], builder, path, nextUpdate, stepsOffset, vertexOffset, kind)) {
                    return new am[0];
                }
            }
        }
        return builder.b();
    }

    /**
     * Short-name lookup: fd.k_2.a over the summary's b, then over the first entry of the route's
     * h. Unlike a(ap), it returns null when the route has no h entries or when the second lookup
     * finds nothing.
     */
    private static String b(ap leg) {
        cc.c summary = leg.a.e;
        String name = com.google.android.libraries.navigation.internal.fd.k_2.a((summary == null ? cc.c.c_3 : summary).b);
        if (name != null) {
            return name;
        }
        cv route = leg.a.d;
        if (route == null) {
            route = cv.j;
        }
        if (route.h.size() == 0) {
            return null;
        }
        cp routeText = route.h.get(0).b;
        return com.google.android.libraries.navigation.internal.fd.k_2.a((routeText == null ? cp.c : routeText).b);
    }

    /**
     * Sets l and n from the given session, normally that of the previously added step. Each value
     * is copied only when the lowest presence bit of its sub-message is set, otherwise 0; a null
     * session gives 0 for both.
     */
    private static void a(am.a builder, ce session) {
        int distance;
        int timing;
        if (session != null) {
            com.google.android.libraries.navigation.internal.adv.w position = session.d;
            if (position == null) {
                position = com.google.android.libraries.navigation.internal.adv.w.d;
            }
            if ((position.a_6 & 1) != 0) {
                distance = position.b;
            } else {
                distance = 0;
            }
            com.google.android.libraries.navigation.internal.abn.a location = session.e;
            if (location == null) {
                location = com.google.android.libraries.navigation.internal.abn.a.e;
            }
            if ((location.a_6 & 1) != 0) {
                timing = location.b;
            } else {
                timing = 0;
            }
        } else {
            distance = 0;
            timing = 0;
        }
        builder.l = distance;
        builder.n = timing;
    }

    /**
     * Appends one am per bw step of the leg. The vertex cursor starts at splitData.c and advances
     * by each built step's A size; the step index is the list size plus stepsOffset. It returns
     * false at the first step whose vertex is missing or out of range, leaving earlier steps in
     * the list and c unchanged.
     */
    private static boolean a(ap leg, a splitData, com.google.android.apps.gmm.map.api.model.i_2 path, az next, int stepsOffset, int vertexOffset, bh.a kind) {
        int size = leg.a.c_3.size();
        int vertexIndex = splitData.c;
        for (int i = 0; i < size; i++) {
            bw step = leg.b(i);
            int vertex;
            if ((step.a & 0x1000) != 0) {
                vertex = step.q;
            } else {
                // Using -1 when bit 0x1000 is absent sends a missing vertex through the same range
                // check and log as a bad one.
                vertex = -1;
            }
            if (vertex < 0 || vertex >= path.a.length / 2) {
                com.google.android.libraries.navigation.internal.oo.n_2.a(a_5, "compact_polyline_vertex_offset %d out of range [0..%d)", Integer.valueOf(vertex), Integer.valueOf(path.a.length / 2));
                return false;
            }
            com.google.android.libraries.navigation.internal.zt.ag<Float, Float> offsets = a(path, vertex);
            am.a stepBuilder = au.a(step, vertexIndex, path.l(vertex), next);
            // The index is read before this step is added, so the first step gets stepsOffset + 0.
            stepBuilder.g = splitData.a.size() + stepsOffset;
            stepBuilder.h = vertex + vertexOffset;
            // m holds the distance accumulated before this step. With steps whose session
            // distances are 100 and 50, the first gets 0 and the second gets 100, and b ends at
            // 150.
            stepBuilder.m = splitData.b;
            stepBuilder.o = offsets.a;
            stepBuilder.p = offsets.b;
            stepBuilder.x = leg;
            // This uses the previous step's session (d), which is updated only further down, so l
            // and n describe the step before this one.
            a(stepBuilder, splitData.d);
            // In STEPS mode, the leg's last step becomes DESTINATION when its session's distance b
            // is 0. Here b is read without checking its presence bit.
            if (kind != null && kind.equals(bh.a.STEPS) && i == size - 1) {
                ce session = step.c_3;
                if (session == null) {
                    session = ce.l;
                }
                com.google.android.libraries.navigation.internal.adv.w position = session.d;
                if (position == null) {
                    position = com.google.android.libraries.navigation.internal.adv.w.d;
                }
                if (position.b == 0) {
                    stepBuilder.a = com.google.android.libraries.navigation.internal.abn.b.DESTINATION;
                }
            }
            am built = stepBuilder.a();
            // The next step's vertex cursor starts where this step's A ends.
            vertexIndex += built.A.size();
            splitData.a.add(built);
            ce lastSession = stepBuilder.w;
            splitData.d = lastSession;
            int distance;
            if (lastSession == null) {
                distance = 0;
            } else {
                com.google.android.libraries.navigation.internal.adv.w position = lastSession.d;
                if (position == null) {
                    position = com.google.android.libraries.navigation.internal.adv.w.d;
                }
                distance = position.b;
            }
            // The built step's own distance is added after it was recorded in m, keeping m
            // exclusive of the current step.
            splitData.a(distance);
        }
        splitData.c = vertexIndex;
        return true;
    }

    /**
     * Scans the last leg's steps from the end and returns the first non-null au.a result. It
     * returns null when the y has no legs or no step yields one.
     */
    private static com.google.android.libraries.navigation.internal.adv.aw a(y legStep) {
        int legCount = legStep.c();
        com.google.android.libraries.navigation.internal.adv.aw alert = null;
        if (legCount > 0) {
            ap leg = legStep.b()[legCount - 1];
            for (int i = leg.a.c_3.size() - 1; i >= 0; i--) {
                alert = au.a(leg.b(i));
                if (alert != null) {
                    return alert;
                }
            }
        }
        return alert;
    }

    /**
     * Builds an arrival step for a finished transit ride by copying last. It sits at next's vertex
     * i, or at the final vertex when next is null; for example, a path of 20 coordinates gives 9.
     * Its text comes from the route's destination, and its index is stepIndex. builder.x must be
     * non-null, or ak.a fails.
     */
    private static am a(int stepIndex, am last, cv route, am next, com.google.android.apps.gmm.map.api.model.i_2 path, Resources resources) {
        int vertexIndex;
        if (next != null) {
            vertexIndex = next.i;
        } else {
            vertexIndex = path.a.length / 2 - 1;
        }
        com.google.android.libraries.navigation.internal.zt.ag<Float, Float> offsets = a(path, vertexIndex);
        am.a builder = last.h();
        builder.g = stepIndex;
        cs destination = route.c;
        builder.i = com.google.android.libraries.navigation.internal.fd.l_2.a(resources, (destination == null ? cs.f : destination).b_4);
        builder.f = path.l(vertexIndex);
        builder.h = vertexIndex;
        builder.o = offsets.a;
        builder.p = offsets.b;
        builder.a = com.google.android.libraries.navigation.internal.abn.b.DESTINATION;
        ce session = com.google.android.libraries.navigation.internal.zt.ak.a(builder.x).a.b_4;
        com.google.android.libraries.navigation.internal.abn.a location = (session == null ? ce.l : session).e;
        // n is taken from the leg session's location b without checking that field's presence bit,
        // unlike the helper above.
        builder.n = (location == null ? com.google.android.libraries.navigation.internal.abn.a.e : location).b;
        return builder.a();
    }

    /**
     * Full route name: the summary first, then the route's first h entry, each through
     * a(Iterable). It logs and returns an empty string rather than null when both fail.
     */
    private static String a(ap leg) {
        cv route = leg.a.d;
        if (route == null) {
            route = cv.j;
        }
        cc.c summary = leg.a.e;
        String name = a((summary == null ? cc.c.c_3 : summary).b);
        if (name != null) {
            return name;
        }
        if (route.h.size() == 0) {
            com.google.android.libraries.navigation.internal.oo.n_2.a(a_5, "Could not compute the route name. No block transfer legs.");
            return "";
        }
        cp routeText = route.h.get(0).b;
        String name2 = a((routeText == null ? cp.c : routeText).b);
        if (name2 != null) {
            return name2;
        }
        com.google.android.libraries.navigation.internal.oo.n_2.a(a_5, "Could not find a route name in the renderable components.");
        return "";
    }

    /**
     * Prefers fd.k_2.c and falls back to fd.k_2.b, which may still return null.
     */
    private static String a(Iterable<br> rcList) {
        String c = com.google.android.libraries.navigation.internal.fd.k_2.c(rcList);
        if (c != null) {
            return c;
        }
        return com.google.android.libraries.navigation.internal.fd.k_2.b(rcList);
    }

    /**
     * Pairs A values on either side of the vertex, clamping at the ends. With 3 vertices: vertex 0
     * gives (A(0), A(0)), vertex 1 gives (A(0), A(1)) and vertex 2 gives (A(1), A(1)). A path with
     * one vertex gives (0, 0). The vertex index is not checked here.
     */
    private static com.google.android.libraries.navigation.internal.zt.ag<Float, Float> a(com.google.android.apps.gmm.map.api.model.i_2 path, int vertex) {
        float f;
        float f2;
        if (path.a.length / 2 >= 2) {
            if (vertex > 0) {
                f = path.A(vertex - 1);
            } else {
                f = path.A(vertex);
            }
            if (vertex < (path.a.length / 2) - 1) {
                f2 = path.A(vertex);
            } else {
                f2 = path.A(vertex - 1);
            }
        } else {
            f = 0.0f;
            f2 = 0.0f;
        }
        return com.google.android.libraries.navigation.internal.zt.ag.a(f, f2);
    }

    /**
     * Transit entry point. The mode comes from session.b when bit 1 is set; an unknown value maps
     * to DRIVE, and a missing value means WALK. pendingRoute records the last transit ride until
     * an arrival step is emitted before the next step or at the end. next must be non-null because
     * next.a(true) is called unconditionally.
     */
    static am[] a(y transitRouteSteps, com.google.android.apps.gmm.map.api.model.i_2 path, az next, Resources resources, bh.a kind) {
        a splitData = a.c();
        int legCount = transitRouteSteps.c();
        com.google.android.libraries.navigation.internal.aec.ab travelMode = null;
        cv pendingRoute = null;
        for (int i = 0; i < legCount; i++) {
            ap leg = transitRouteSteps.b()[i];
            ce session = leg.a.b_4;
            if (session == null) {
                session = ce.l;
            }
            com.google.android.libraries.navigation.internal.aec.ab travelMode2 = com.google.android.libraries.navigation.internal.aec.ab.WALK;
            if ((session.a & 1) != 0) {
                travelMode2 = com.google.android.libraries.navigation.internal.aec.ab.a(session.b);
                if (travelMode2 == null) {
                    travelMode2 = com.google.android.libraries.navigation.internal.aec.ab.DRIVE;
                }
            }
            int legAlts = leg.a.c_3.size();
            // A mode change clears the last session and running distance, so l, n and m never
            // carry values across a boundary between modes.
            if (travelMode2 != travelMode) {
                splitData.d = null;
                splitData.b = 0;
            }
            if (travelMode2 != com.google.android.libraries.navigation.internal.aec.ab.DRIVE
                    && travelMode2 != com.google.android.libraries.navigation.internal.aec.ab.TAXI
                    && travelMode2 != com.google.android.libraries.navigation.internal.aec.ab.BICYCLE
                    && travelMode2 != com.google.android.libraries.navigation.internal.aec.ab.TWO_WHEELER) {
                if (travelMode2 == com.google.android.libraries.navigation.internal.aec.ab.WALK) {
                    for (int j = 0; j < legAlts; j++) {
                        int vertexIndex = splitData.c;
                        am step = leg.a(j, vertexIndex, splitData.a.size());
                        splitData.c = vertexIndex + step.A.size();
                        String text = step.n.toString();
                        // Before this walk step is added, the preceding ride is closed with an
                        // arrival step placed at this step's vertex.
                        if (pendingRoute != null && !splitData.a.isEmpty()) {
                            List<am> steps = splitData.a;
                            steps.add(a(steps.size(), splitData.a(), pendingRoute, step, path, resources));
                        }
                        // Only a walk leg with a single step falls back to the session's c (when
                        // bit 2 is set), and only when zt.ai.a accepts the step's text.
                        if (legAlts == 1 && com.google.android.libraries.navigation.internal.zt.ai.a(text) && (session.a & 2) != 0) {
                            text = session.c;
                        }
                        com.google.android.libraries.navigation.internal.zt.ag<Float, Float> offsets = a(path, step.i);
                        am.a stepBuilder = step.h();
                        stepBuilder.f = path.l(step.i);
                        stepBuilder.i = text;
                        stepBuilder.o = offsets.a;
                        stepBuilder.p = offsets.b;
                        a(stepBuilder, splitData.d);
                        splitData.a.add(stepBuilder.a());
                        // This step's own session becomes d, feeding l and n of the next step; any
                        // pending ride has now been closed.
                        splitData.d = step.a_5;
                        pendingRoute = null;
                    }
                } else if (travelMode2 == com.google.android.libraries.navigation.internal.aec.ab.TRANSIT) {
                    // A transit leg without steps or without bit 8 is skipped entirely and leaves
                    // pendingRoute untouched.
                    if (legAlts > 0 && (leg.a.a & 8) != 0) {
                        int vertexIndex = splitData.c;
                        am step = leg.a(0, vertexIndex, splitData.a.size());
                        splitData.c = vertexIndex + step.A.size();
                        if (pendingRoute != null && !splitData.a.isEmpty()) {
                            List<am> steps = splitData.a;
                            steps.add(a(steps.size(), splitData.a(), pendingRoute, step, path, resources));
                        }
                        cv route = leg.a.d;
                        if (route == null) {
                            route = cv.j;
                        }
                        cs origin = route.b_4;
                        if (origin == null) {
                            origin = cs.f;
                        }
                        String originName = origin.b_4;
                        String headsign = session.c;
                        String routeName = a(leg);
                        String shortName = b(leg);
                        String detail;
                        if ((session.a & 0x20) != 0) {
                            cu frequency = session.f;
                            if (frequency == null) {
                                frequency = cu.c;
                            }
                            detail = com.google.android.libraries.navigation.internal.fd.l_2.a(resources, frequency.b);
                        } else {
                            detail = null;
                        }
                        com.google.android.libraries.navigation.internal.adv.an agency = route.e;
                        if (agency == null) {
                            agency = com.google.android.libraries.navigation.internal.adv.an.d;
                        }
                        String agencyText = com.google.android.libraries.navigation.internal.fd.l_2.a(agency);
                        String text;
                        // fd.l_2.a is used for the first ride, and fd.l_2.b when this ride
                        // directly follows another transit leg whose arrival was just emitted.
                        if (pendingRoute == null) {
                            text = com.google.android.libraries.navigation.internal.fd.l_2.a(resources, routeName, agencyText, originName, headsign);
                        } else {
                            text = com.google.android.libraries.navigation.internal.fd.l_2.b(resources, routeName, agencyText, originName, headsign);
                        }
                        // A null text drops the departure step, but the route still becomes
                        // pending below.
                        if (text != null) {
                            com.google.android.libraries.navigation.internal.zt.ag<Float, Float> offsets = a(path, step.i);
                            am.a stepBuilder = step.h();
                            stepBuilder.i = text;
                            stepBuilder.f = path.l(step.i);
                            stepBuilder.h = step.i;
                            stepBuilder.A = shortName;
                            stepBuilder.B = detail;
                            stepBuilder.o = offsets.a;
                            stepBuilder.p = offsets.b;
                            stepBuilder.a = com.google.android.libraries.navigation.internal.abn.b.DEPART;
                            // Only a departure that is the very first step in the list gets the
                            // PREPARE status.
                            if (splitData.a.isEmpty()) {
                                aq status = new aq();
                                status.a = com.google.android.libraries.navigation.internal.adv.ap.a.PREPARE;
                                status.d = 15;
                                stepBuilder.s = dy.a(status.a());
                            }
                            splitData.a.add(stepBuilder.a());
                        }
                        pendingRoute = route;
                    }
                } else {
                    travelMode2.name();
                }
            } else {
                // The splitter's step indices and vertex numbers are not offset here, and its
                // result is not used.
                a(leg, splitData, path, next, 0, 0, kind);
            }
            travelMode = travelMode2;
        }
        // A ride that ends the route gets its arrival step at the last vertex, because next is
        // passed as null.
        if (pendingRoute != null && !splitData.a.isEmpty()) {
            List<am> steps = splitData.a;
            steps.add(a(steps.size(), splitData.a(), pendingRoute, null, path, resources));
            pendingRoute = null;
        }
        String describe = next.a(true);
        // This is reached only when the list was still empty, so the destination text comes from
        // the pending route instead of next.
        if (pendingRoute != null) {
            cs destination = pendingRoute.c;
            describe = (destination == null ? cs.f : destination).b_4;
        }
        // For a path of 20 coordinates, this is vertex 9.
        int lastVertex = (path.a.length / 2) - 1;
        com.google.android.libraries.navigation.internal.zt.ag<Float, Float> offsets = a(path, lastVertex);
        // A closing DESTINATION step is always appended, with index equal to the current list
        // size, the alert from the last leg and a SUCCESS status.
        am.a destinationBuilder = new am.a();
        destinationBuilder.f = path.s();
        destinationBuilder.a = com.google.android.libraries.navigation.internal.abn.b.DESTINATION;
        destinationBuilder.b = bw.h_2.SIDE_UNSPECIFIED;
        destinationBuilder.c = bw.i_2.TURN_UNKNOWN;
        destinationBuilder.h = lastVertex;
        destinationBuilder.o = offsets.a;
        destinationBuilder.p = offsets.b;
        destinationBuilder.i = describe;
        destinationBuilder.g = splitData.a.size();
        com.google.android.libraries.navigation.internal.adv.aw alert = a(transitRouteSteps);
        if (alert != null) {
            destinationBuilder.r = dy.a(alert);
        }
        aq status = new aq();
        status.a = com.google.android.libraries.navigation.internal.adv.ap.a.SUCCESS;
        status.d = 15;
        destinationBuilder.s = dy.a(status.a());
        splitData.a.add(destinationBuilder.a());
        return splitData.b();
    }

    /**
     * Mutable state shared by the step builders above.
     */
    private static final class a {
        /**
         * Vertex cursor: where the next step's A begins; it advances by each added step's A size.
         */
        public int c;
        public final List<am> a;
        /**
         * Sum of the session distances of the steps added since the last reset; it becomes the
         * next step's m.
         */
        public int b;
        /**
         * Session of the most recently added step; its values become the next step's l and n.
         */
        public ce d;

        private a(List<am> steps, int distance, ce lastSession) {
            a = steps;
            b = 0;
            d = null;
        }

        static a c() {
            return new a(new ArrayList<>(), 0, null);
        }

        /**
         * The result is passed as last to the arrival-step builder.
         */
        final am a() {
            return fh.d(a);
        }

        /**
         * Copies the list into a new array, so later additions do not affect it.
         */
        final am[] b() {
            return a.toArray(new am[0]);
        }

        final void a(int distance) {
            b += distance;
        }
    }
}
