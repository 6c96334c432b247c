/*
 * Fills two kinds of message builders from a list of l_2 waypoints, after PagedRequest has written
 * its own part. The ho.a overload stamps an optional timestamp and an au whose mode depends on
 * isAlternative. It then adds a flat step list, or, when settings flag y is on, steps or legs that
 * follow parent links among waypoints whose tag matches getKey(). Those links come from
 * buildKeyedWaypoints, a multimap from a parent's c value to its children, which buildLegs,
 * buildSteps, buildSubtreeSteps, collectDescendants and setWaypointOrder all read. The aa.a
 * overload writes a bi report with one entry per waypoint unless settings flag F is set.
 */
package com.google.android.libraries.navigation.internal.routerequest;

import com.google.android.libraries.navigation.internal.codes.ae;
import com.google.android.libraries.navigation.internal.codes.af;
import com.google.android.libraries.navigation.internal.codes.s;
import com.google.android.libraries.navigation.internal.navproto.aa;
import com.google.android.libraries.navigation.internal.navproto.bh;
import com.google.android.libraries.navigation.internal.navproto.bi;
import com.google.android.libraries.navigation.internal.cards.au;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.routing2.bd;
import com.google.android.libraries.navigation.internal.routing2.bv;
import com.google.android.libraries.navigation.internal.routing2.ho;
import com.google.android.libraries.navigation.internal.routing2.ig;
import com.google.android.libraries.navigation.internal.routing2.ih;
import com.google.android.libraries.navigation.internal.diagnostics2.aj;
import com.google.android.libraries.navigation.internal.diagnostics2.x;
import com.google.android.libraries.navigation.internal.eventlog.l_2;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.ed;
import com.google.android.libraries.navigation.internal.zv.ee;
import com.google.android.libraries.navigation.internal.zv.ei;
import com.google.android.libraries.navigation.internal.zv.fh;
import com.google.android.libraries.navigation.internal.zv.iv;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;

public final class RouteRequestEncoder extends PagedRequest {
    /**
     * When present, it feeds the extra aa.b entry of the report and the starting value of the
     * trailing step in buildRequest and buildSteps; when absent those steps start from aff.m_2.a.
     */
    private final ah<af> locationOverride;
    private final boolean isAlternative;
    private final com.google.android.libraries.navigation.internal.agp.a<bv> settingsProvider;
    private final List<l_2> waypoints;
    /**
     * -1 means no timestamp, and fillEvent(ho.a) then leaves the event's c_3 field and its bit 1
     * unset.
     */
    private final long timestamp2;

    /**
     * clock.d() and extra go to PagedRequest; the waypoint list is stored as given, so later
     * changes to it show up in every fill.
     */
    public RouteRequestEncoder(List<l_2> waypoints, ah<af> locationOverrideParam,
            com.google.android.libraries.navigation.internal.tj.a clock, long timestamp,
            com.google.android.libraries.navigation.internal.agp.a<bv> settingsProviderParam,
            ah<com.google.android.libraries.navigation.internal.aan.i_2> extra, boolean isAlternative) {
        super(clock.d(), extra);
        this.waypoints = waypoints;
        this.settingsProvider = settingsProviderParam;
        this.locationOverride = locationOverrideParam;
        this.timestamp2 = timestamp;
        this.isAlternative = isAlternative;
    }

    /**
     * Makes one bd leg per root, a waypoint whose tag does not match getKey(); matching waypoints
     * appear only as descendants inside a leg's steps. A matching waypoint flagged by f() is in no
     * leg, since buildKeyedWaypoints also leaves it out. Each leg stores the root's tag.g() point
     * in field b with bit 1.
     */
    private final dy<bd> buildLegs(iv<Integer, l_2> tilesByKey) {
        dx builder = dy.i();
        for (l_2 tile : this.waypoints) {
            if (!tile.d.a(ak.a(getKey()))) {
                bd.a segmentBuilder = (bd.a) bd.d.s();
                ig point = getWaypointPoint(tile);
                // Like every direct write into b_4 here, the builder first runs p() when c_3 is
                // set, then clears the flag.
                if (segmentBuilder.c_3) {
                    segmentBuilder.p();
                    segmentBuilder.c_3 = false;
                }
                bd segment = (bd) segmentBuilder.b_4;
                point.getClass();
                segment.b = point;
                segment.a |= 1;
                dx added = (dx) builder.b((bd) segmentBuilder.a(buildSubtreeSteps(tile, tilesByKey)).t());
            }
        }
        return (dy) builder.a();
    }

    /**
     * Maps each waypoint's c value to its position in the given list; for c values [7, 3, 9] the
     * map is {7→0, 3→1, 9→2}.
     */
    private static Map<Integer, Integer> buildIndexMap(List<l_2> waypoints) {
        ei indexMap = new ei<>();
        for (int i = 0; i < waypoints.size(); i++) {
            indexMap.a(Integer.valueOf(waypoints.get(i).c), Integer.valueOf(i));
        }
        return indexMap.a();
    }

    /**
     * Files a waypoint under its tag's e() value only when the tag matches getKey() and f() is
     * false, the exact opposite of isPassThrough. Lookups elsewhere use a waypoint's c, so e()
     * ties a child to the waypoint whose c equals it.
     */
    private final iv<Integer, l_2> buildKeyedWaypoints() {
        ed keyed = new ed<>();
        for (l_2 tile : this.waypoints) {
            x tag = tile.d;
            if (tag.a(ak.a(getKey())) && !tag.f()) {
                ed added = (ed) keyed.b(tag.e(), tile);
            }
        }
        return (ee) keyed.a();
    }

    @Override
    final synchronized void fillEvent(ho.a event) {
        super.fillEvent(event);
        if (this.timestamp2 != -1L) {
            long timestamp = this.timestamp2;
            if (event.c_3) {
                event.p();
                event.c_3 = false;
            }
            ho segment = (ho) event.b_4;
            segment.a |= 1;
            segment.c_3 = timestamp;
        }
        // Flag y selects the keyed layouts; without it the event gets buildRequest's flat list
        // with no child links.
        if (this.settingsProvider.a().y) {
            iv<Integer, l_2> tilesByKey = buildKeyedWaypoints();
            // An alternative request marks its au with mode aR and sends legs through event.b;
            // both other branches use mode aQ and event.a.
            if (this.isAlternative) {
                at.b requestBuilder = newRequestBuilder();
                int mode = com.google.android.libraries.navigation.internal.aal.j_2.aR.a;
                if (requestBuilder.c_3) {
                    requestBuilder.p();
                    requestBuilder.c_3 = false;
                }
                au request = (au) requestBuilder.b_4;
                request.a |= 64;
                request.e = mode;
                // The built au goes into the event's field e with bit 4.
                au parkingSearch = (au) requestBuilder.t();
                if (event.c_3) {
                    event.p();
                    event.c_3 = false;
                }
                ho segment2 = (ho) event.b_4;
                parkingSearch.getClass();
                segment2.e = parkingSearch;
                segment2.a |= 4;
                event.b(buildLegs(tilesByKey));
                // Returning here keeps the later branches from writing field e again and adding a
                // second list.
                return;
            }
            at.b requestBuilder = newRequestBuilder();
            int mode = com.google.android.libraries.navigation.internal.aal.j_2.aQ.a;
            if (requestBuilder.c_3) {
                requestBuilder.p();
                requestBuilder.c_3 = false;
            }
            au request = (au) requestBuilder.b_4;
            request.a |= 64;
            request.e = mode;
            au parkingSearch = (au) requestBuilder.t();
            if (event.c_3) {
                event.p();
                event.c_3 = false;
            }
            ho segment3 = (ho) event.b_4;
            parkingSearch.getClass();
            segment3.e = parkingSearch;
            segment3.a |= 4;
            event.a(buildSteps(tilesByKey));
            return;
        }
        at.b requestBuilder = newRequestBuilder();
        int mode = com.google.android.libraries.navigation.internal.aal.j_2.aQ.a;
        if (requestBuilder.c_3) {
            requestBuilder.p();
            requestBuilder.c_3 = false;
        }
        au request = (au) requestBuilder.b_4;
        request.a |= 64;
        request.e = mode;
        au parkingSearch = (au) requestBuilder.t();
        if (event.c_3) {
            event.p();
            event.c_3 = false;
        }
        ho segment4 = (ho) event.b_4;
        parkingSearch.getClass();
        segment4.e = parkingSearch;
        segment4.a |= 4;
        event.a(buildRequest());
    }

    private static ig getWaypointPoint(l_2 waypoint) {
        return waypoint.d.g();
    }

    /**
     * Emits one step for the parent and each waypoint below it, in collectDescendants order, and
     * indexes children against this subtree list rather than the full waypoint list. Example: root
     * c=1 with leaf children c=2 and c=3 gives list [1, 2, 3] and indexes {1→0, 2→1, 3→2}, so the
     * root's step gets child indexes 1 and 2 while the leaf steps stay as waypoint.b() made them.
     */
    private static dy<ih> buildSubtreeSteps(l_2 parent, iv<Integer, l_2> tilesByKey) {
        dx builder = dy.i();
        List<l_2> descendants = collectDescendants(parent, tilesByKey);
        Map<Integer, Integer> indexMap = buildIndexMap(descendants);
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < descendants.size()) {
                l_2 waypoint = descendants.get(i2);
                ih.a stepBuilder = waypoint.b();
                setWaypointOrder(stepBuilder, tilesByKey.c(Integer.valueOf(waypoint.c)), indexMap);
                dx added = (dx) builder.b((ih) stepBuilder.t());
                i = i2 + 1;
            } else {
                return (dy) builder.a();
            }
        }
    }

    /**
     * Stores the bi report in the aa's field d with bit 64; when settings flag F is set it returns
     * before building it, leaving that field as PagedRequest left it.
     */
    @Override
    final synchronized void fillEvent(aa.a audio) {
        super.fillEvent(audio);
        if (this.settingsProvider.a().F) {
            return;
        }
        bi.a secondary = (bi.a) bi.c.s();
        // One entry per waypoint, in list order: e, g and g() are set only when non-null, the
        // label d only when non-empty, and time b always, with bit 2.
        for (l_2 tileRequest : this.waypoints) {
            com.google.android.libraries.navigation.internal.qa.af descriptor = tileRequest.a;
            bi.b.a timingEntry = (bi.b.a) bi.b.g.s();
            String str = descriptor.e;
            if (str != null) {
                if (timingEntry.c_3) {
                    timingEntry.p();
                    timingEntry.c_3 = false;
                }
                bi.b timingEntry2 = (bi.b) timingEntry.b_4;
                str.getClass();
                timingEntry2.a |= 1;
                timingEntry2.b_4 = str;
            }
            ae numbered = descriptor.g;
            if (numbered != null) {
                int id = numbered.a();
                if (timingEntry.c_3) {
                    timingEntry.p();
                    timingEntry.c_3 = false;
                }
                bi.b timingEntry2 = (bi.b) timingEntry.b_4;
                timingEntry2.a |= 4;
                timingEntry2.e = id;
            }
            String part2 = descriptor.d;
            if (part2 != null && !part2.isEmpty()) {
                bh.a entryLabel = (bh.a) bh.d.s();
                if (entryLabel.c_3) {
                    entryLabel.p();
                    entryLabel.c_3 = false;
                }
                bh entrylabel = (bh) entryLabel.b_4;
                part2.getClass();
                entrylabel.a |= 2;
                entrylabel.c = part2;
                timingEntry.a(entryLabel);
            }
            s details = descriptor.g();
            if (details != null) {
                if (timingEntry.c_3) {
                    timingEntry.p();
                    timingEntry.c_3 = false;
                }
                bi.b timingEntry2 = (bi.b) timingEntry.b_4;
                details.getClass();
                timingEntry2.f = details;
                timingEntry2.a |= 8;
            }
            long time = tileRequest.b;
            if (timingEntry.c_3) {
                timingEntry.p();
                timingEntry.c_3 = false;
            }
            bi.b timingEntry2 = (bi.b) timingEntry.b_4;
            timingEntry2.a |= 2;
            timingEntry2.d = time;
            secondary.a(timingEntry);
        }
        // A present override adds one more aa.b entry, holding its a() value in b_4 with bit 1,
        // after all waypoint entries.
        if (this.locationOverride.a()) {
            com.google.android.libraries.navigation.internal.aal.aa.b.b_2 block3 = (com.google.android.libraries.navigation.internal.aal.aa.b.b_2) com.google.android.libraries.navigation.internal.aal.aa.b.h.s();
            int type = this.locationOverride.b().a();
            if (block3.c_3) {
                block3.p();
                block3.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.aal.aa.b visibility = (com.google.android.libraries.navigation.internal.aal.aa.b) block3.b_4;
            visibility.a_6 |= 1;
            visibility.b_4 = type;
            secondary.a(block3);
        }
        if (audio.c_3) {
            audio.p();
            audio.c_3 = false;
        }
        aa route = (aa) audio.b_4;
        bi report = (bi) secondary.t();
        report.getClass();
        route.d = report;
        route.a |= 64;
    }

    /**
     * Returns n+1 steps for n waypoints: each waypoint's own a() step, then one trailing step
     * whose aa.b starts from aj.a with 0L and 0 and lists every index. Example: three waypoints
     * yield four steps, the last listing 0, 1 and 2.
     */
    private final dy<ih> buildRequest() {
        dx builder = dy.i();
        com.google.android.libraries.navigation.internal.aal.aa.b.b_2 visibility = aj.a(com.google.android.libraries.navigation.internal.qa.af.a(this.locationOverride.a()
                ? this.locationOverride.b() : com.google.android.libraries.navigation.internal.aff.m_2.a), 0L, 0);
        int i = 0;
        while (i < this.waypoints.size()) {
            dx added = (dx) builder.b(this.waypoints.get(i).a());
            visibility.a(i);
            i++;
        }
        com.google.android.libraries.navigation.internal.aal.aa.b tile = (com.google.android.libraries.navigation.internal.aal.aa.b) visibility.t();
        ih.a step2 = (ih.a) ih.d.s();
        if (step2.c_3) {
            step2.p();
            step2.c_3 = false;
        }
        ih step = (ih) step2.b_4;
        tile.getClass();
        step.b = tile;
        step.a |= 1;
        dx added2 = (dx) builder.b((ih) step2.t());
        return (dy) builder.a();
    }

    /**
     * Appends each child's index to the step's aa.b, after the indexes already there, starting
     * from the default h when b is unset. With no children the step is left untouched. Example:
     * children with c values 5 and 8 and indexMap {5→2, 8→4} append 2, then 4.
     */
    private static void setWaypointOrder(ih.a leg, Iterable<l_2> tilesForZoom, Map<Integer, Integer> indexMap) {
        boolean empty = fh.e(tilesForZoom);
        if (!empty) {
            com.google.android.libraries.navigation.internal.aal.aa.b.b_2 subLeg;
            com.google.android.libraries.navigation.internal.aal.aa.b visibility = ((ih) leg.b_4).b;
            if (visibility == null) {
                visibility = com.google.android.libraries.navigation.internal.aal.aa.b.h;
            }
            subLeg = (com.google.android.libraries.navigation.internal.aal.aa.b.b_2) com.google.android.libraries.navigation.internal.aal.aa.b.h.a(visibility);
            for (l_2 child : tilesForZoom) {
                int indexForZoom = ak.a(indexMap.get(Integer.valueOf(child.c))).intValue();
                subLeg.a(indexForZoom);
            }
            com.google.android.libraries.navigation.internal.aal.aa.b subLegVisibility = (com.google.android.libraries.navigation.internal.aal.aa.b) subLeg.t();
            if (leg.c_3) {
                leg.p();
                leg.c_3 = false;
            }
            ih step = (ih) leg.b_4;
            subLegVisibility.getClass();
            step.b = subLegVisibility;
            step.a |= 1;
        }
    }

    /**
     * Like buildRequest it returns n+1 steps, but each waypoint step comes from b() with its
     * children's indexes in the full list, and the trailing step lists only pass-through
     * waypoints. Example: waypoints [A root, B child of A, C root] give steps A with child index
     * 1, B, C, then one listing 0 and 2.
     */
    private final dy<ih> buildSteps(iv<Integer, l_2> tilesByKey) {
        dx builder = dy.i();
        com.google.android.libraries.navigation.internal.aal.aa.b.b_2 node = aj.a(com.google.android.libraries.navigation.internal.qa.af.a(this.locationOverride.a()
                ? this.locationOverride.b() : com.google.android.libraries.navigation.internal.aff.m_2.a), 0L, 0);
        Map<Integer, Integer> indexMap = buildIndexMap(this.waypoints);
        int i = 0;
        while (i < this.waypoints.size()) {
            l_2 waypoint = this.waypoints.get(i);
            ih.a stepBuilder = waypoint.b();
            setWaypointOrder(stepBuilder, tilesByKey.c(Integer.valueOf(waypoint.c)), indexMap);
            builder.b((ih) stepBuilder.t());
            if (isPassThrough(waypoint)) {
                node.a(i);
            }
            i++;
        }
        com.google.android.libraries.navigation.internal.aal.aa.b passThroughVisibility = (com.google.android.libraries.navigation.internal.aal.aa.b) node.t();
        ih.a step = (ih.a) ih.d.s();
        if (step.c_3) {
            step.p();
            step.c_3 = false;
        }
        ih firstStep = (ih) step.b_4;
        passThroughVisibility.getClass();
        firstStep.b = passThroughVisibility;
        firstStep.a |= 1;
        builder.b((ih) step.t());
        return (dy) builder.a();
    }

    // A waypoint passes through when its key doesn't match, or when it matches but is flagged.
    private final boolean isPassThrough(l_2 waypoint) {
        x key = waypoint.d;
        if (!key.a(ak.a(getKey()))) {
            return true;
        }
        // A matching waypoint flagged by f() is also kept out of the child map, so it stands alone
        // like a root.
        return key.f();
    }

    // Depth-first walk from the root through the waypoints keyed under each visited one.
    private static dy<l_2> collectDescendants(l_2 root, iv<Integer, l_2> tilesByKey) {
        dx resultBuilder = dy.i();
        ArrayDeque stack = new ArrayDeque();
        stack.push(root);
        while (!stack.isEmpty()) {
            l_2 waypoint = (l_2) stack.pop();
            dx added = (dx) resultBuilder.b(waypoint);
            // addAll appends at the tail while pop takes from the head, so waypoints come out
            // level by level, root first. Example: root R with children A and B, and A with child
            // D, yields [R, A, B, D].
            stack.addAll(tilesByKey.c(Integer.valueOf(waypoint.c)));
        }
        return (dy) resultBuilder.a();
    }
}
