/*
 * Holds primary and secondary road-segment traffic, plus traffic lists keyed by group label. The
 * static factory passes both traffic lists through dy.a and builds the label map with
 * groupsByName, then wraps all three in a SemanticLabelsImpl. A group list with a bad label yields
 * kk.b for the whole map rather than a partial map.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentGroup;
import com.google.android.libraries.navigation.internal.navevents2.RoadSegmentDetails.RoadSegmentTraffic;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.kk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RouteGroups {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a(
            "com/google/android/libraries/navigation/internal/ha/ai");

    public abstract eg<String, dy<RoadSegmentTraffic>> getGroupsByName();

    public abstract dy<RoadSegmentTraffic> getPrimaryTraffic();

    public abstract dy<RoadSegmentTraffic> getSecondaryTraffic();

    public static RouteGroups of(List<RoadSegmentTraffic> primary,
                                 List<RoadSegmentTraffic> secondary, List<RoadSegmentGroup> groups) {
        return new SemanticLabelsImpl(dy.a(primary), dy.a(secondary), groupsByName(groups));
    }

    private static eg<String, dy<RoadSegmentTraffic>> groupsByName(
            List<RoadSegmentGroup> allGroups) {
        Map hashMap = new HashMap();
        for (RoadSegmentGroup roadSegmentGroup : allGroups) {
            String label = roadSegmentGroup.label;
            // An empty or repeated label stops the loop at once, and anything already collected is
            // discarded. For example, labels "a", "b", "a" return kk.b at the third group, and the
            // entries for "a" and "b" are dropped.
            if (label.isEmpty() || hashMap.containsKey(label)) {
                return (eg<String, dy<RoadSegmentTraffic>>) (eg) kk.b;
            }
            // Each label appears in the map once, with its group's traffic passed through dy.a.
            hashMap.put(label, dy.a(roadSegmentGroup.traffic));
        }
        return eg.a(hashMap);
    }
}
