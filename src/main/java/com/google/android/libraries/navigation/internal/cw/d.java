/*
 * Turns navigation event statuses into arrays of az waypoints. The route overload walks every
 * waypoint index of an n_2 model, passing the label from c() and each ds status from a(i) to the
 * private builder. That builder rejects statuses whose match state or first a_6 bit does not
 * qualify. Otherwise it starts from az.a on the place query and overlays optional fields guarded
 * by bit flags. The list overload converts bare dp queries with no status, and the package-level
 * name helper is shared with f_2.
 */
package com.google.android.libraries.navigation.internal.cw;

import android.content.Context;

import com.google.android.libraries.navigation.internal.cards.aa;
import com.google.android.libraries.navigation.internal.cards.bb;
import com.google.android.libraries.navigation.internal.cards.bi;
import com.google.android.libraries.navigation.internal.navevents2.bj;
import com.google.android.libraries.navigation.internal.navevents2.bk;
import com.google.android.libraries.navigation.internal.navevents2.dm;
import com.google.android.libraries.navigation.internal.navevents2.dp;
import com.google.android.libraries.navigation.internal.navevents2.ds;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.route.ba;
import com.google.android.libraries.navigation.internal.route.n_2;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.List;

public final class d {
    /**
     * Returns null for an unusable status rather than a partial waypoint. Every read of b_4 or its
     * b falls back to dm.k or dp.r when null, so a status without b_4 behaves like one holding
     * dm.k.
     */
    private static az a(String routeLabel, ds routeStatus, Context context) {
        // A null from ds.c.a counts as WAYPOINT_FOUND; any status other than WAYPOINT_FOUND or
        // WAYPOINT_FOUND_WITH_REFINEMENTS returns null below.
        ds.c matchStatus = ds.c.a(routeStatus.c_3);
        if (matchStatus == null) {
            matchStatus = ds.c.WAYPOINT_FOUND;
        }
        if (matchStatus != ds.c.WAYPOINT_FOUND) {
            ds.c matchStatus2 = ds.c.a(routeStatus.c_3);
            if (matchStatus2 == null) {
                matchStatus2 = ds.c.WAYPOINT_FOUND;
            }
            if (matchStatus2 != ds.c.WAYPOINT_FOUND_WITH_REFINEMENTS) {
                return null;
            }
        }
        dm placeStatus = routeStatus.b_4;
        if (placeStatus == null) {
            placeStatus = dm.k;
        }
        // Bit 1 of a_6 must be set, otherwise the method returns null before creating a builder.
        if ((placeStatus.a_6 & 1) == 0) {
            return null;
        }
        dm placeStatus2 = routeStatus.b_4;
        if (placeStatus2 == null) {
            placeStatus2 = dm.k;
        }
        dp placeQuery = placeStatus2.b;
        if (placeQuery == null) {
            placeQuery = dp.r;
        }
        dm placeStatus3 = routeStatus.b_4;
        if (placeStatus3 == null) {
            placeStatus3 = dm.k;
        }
        dp placeQuery2 = placeStatus3.b;
        if (placeQuery2 == null) {
            placeQuery2 = dp.r;
        }
        // The builder starts from the az that az.a derives from the place query; the later fields
        // are overlaid only when their flag bit is set, except n and A.
        az location = az.a(placeQuery2, context);
        az.a builder = new az.a(location);
        // When bit 128 of the query's a is set, the helper is skipped, so the name from ba.a is
        // used only for queries without that bit.
        if ((placeQuery.a & 128) == 0) {
            a(context, builder, routeStatus);
        }
        dm placeStatus4 = routeStatus.b_4;
        if (placeStatus4 == null) {
            placeStatus4 = dm.k;
        }
        // Each mask tests one bit of a_6: 256 is bit 8, 2 is bit 1, 1024 is bit 10, 8192 is bit
        // 13, 32768 is bit 15 and 65536 is bit 16. A clear bit leaves that builder field as new
        // az.a(location) set it.
        if ((placeStatus4.a_6 & 256) != 0) {
            dm placeStatus5 = routeStatus.b_4;
            if (placeStatus5 == null) {
                placeStatus5 = dm.k;
            }
            dm.a closureInfo = placeStatus5.d;
            if (closureInfo == null) {
                closureInfo = dm.a.c;
            }
            builder.t = closureInfo;
        }
        dm placeStatus6 = routeStatus.b_4;
        if (placeStatus6 == null) {
            placeStatus6 = dm.k;
        }
        if ((placeStatus6.a_6 & 2) != 0) {
            dm placeStatus7 = routeStatus.b_4;
            if (placeStatus7 == null) {
                placeStatus7 = dm.k;
            }
            com.google.android.libraries.navigation.internal.adv.a options = placeStatus7.c;
            if (options == null) {
                options = com.google.android.libraries.navigation.internal.adv.a.e;
            }
            builder.u = options;
        }
        dm placeStatus8 = routeStatus.b_4;
        if (placeStatus8 == null) {
            placeStatus8 = dm.k;
        }
        if ((placeStatus8.a_6 & 1024) != 0) {
            dm placeStatus9 = routeStatus.b_4;
            if (placeStatus9 == null) {
                placeStatus9 = dm.k;
            }
            // A null from bb.a becomes UNKNOWN_PARKING_DIFFICULTY, so m is never set to null here.
            bb parkingDifficulty = bb.a(placeStatus9.e);
            if (parkingDifficulty == null) {
                parkingDifficulty = bb.UNKNOWN_PARKING_DIFFICULTY;
            }
            builder.m = parkingDifficulty;
        }
        // w is set only when ai.a(routeLabel) is false.
        if (!ai.a(routeLabel)) {
            builder.w = routeLabel;
        }
        dm placeStatus10 = routeStatus.b_4;
        if (placeStatus10 == null) {
            placeStatus10 = dm.k;
        }
        if ((placeStatus10.a_6 & 8192) != 0) {
            dm placeStatus11 = routeStatus.b_4;
            if (placeStatus11 == null) {
                placeStatus11 = dm.k;
            }
            builder.x = placeStatus11.g;
        }
        if ((routeStatus.a & 64) != 0) {
            ds.d chargerDetails = routeStatus.e;
            if (chargerDetails == null) {
                chargerDetails = ds.d.f;
            }
            builder.y = chargerDetails;
        }
        if ((placeQuery.a & 65536) != 0) {
            bj filter = placeQuery.n;
            if (filter == null) {
                filter = bj.a;
            }
            builder.o = filter;
        }
        dm placeStatus12 = routeStatus.b_4;
        if (placeStatus12 == null) {
            placeStatus12 = dm.k;
        }
        // Unlike the other optional fields, n is always assigned: it becomes null when bit 2048
        // (bit 11) is clear, overriding the builder's earlier value.
        bk details = null;
        if ((placeStatus12.a_6 & 2048) != 0) {
            dm placeStatus13 = routeStatus.b_4;
            if (placeStatus13 == null) {
                placeStatus13 = dm.k;
            }
            details = placeStatus13.f;
            if (details == null) {
                details = bk.a;
            }
        }
        builder.n = details;
        dm placeStatus14 = routeStatus.b_4;
        if (placeStatus14 == null) {
            placeStatus14 = dm.k;
        }
        // A is copied with no flag check, so h of dm.k is used when b_4 is null.
        builder.A = placeStatus14.h;
        dm placeStatus15 = routeStatus.b_4;
        if (placeStatus15 == null) {
            placeStatus15 = dm.k;
        }
        if ((placeStatus15.a_6 & 32768) != 0) {
            dm placeStatus16 = routeStatus.b_4;
            if (placeStatus16 == null) {
                placeStatus16 = dm.k;
            }
            aa address = placeStatus16.i;
            if (address == null) {
                address = aa.a;
            }
            builder.D = address;
        }
        dm placeStatus17 = routeStatus.b_4;
        if (placeStatus17 == null) {
            placeStatus17 = dm.k;
        }
        if ((placeStatus17.a_6 & 65536) != 0) {
            dm placeStatus18 = routeStatus.b_4;
            if (placeStatus18 == null) {
                placeStatus18 = dm.k;
            }
            bi clientInfo = placeStatus18.j;
            if (clientInfo == null) {
                clientInfo = bi.a;
            }
            builder.E = clientInfo;
        }
        if ((routeStatus.a & 128) != 0) {
            ds.b matchingStatus = ds.b.a(routeStatus.f);
            if (matchingStatus == null) {
                matchingStatus = ds.b.UNKNOWN_CHARGING_STATION_MATCHING_STATUS;
            }
            builder.G = matchingStatus;
        }
        return builder.a();
    }

    /**
     * The array length is routeModel.b_4.b_4.size(), and slot i holds the result for
     * routeModel.a(i). Each possibly null builder result passes through ak.a.
     */
    public static az[] a(n_2 routeModel, Context context) {
        int size = routeModel.b_4.b_4.size();
        az[] waypoints = new az[size];
        for (int i = 0; i < size; i++) {
            waypoints[i] = ak.a(a(routeModel.c(), routeModel.a(i), context));
        }
        return waypoints;
    }

    /**
     * Converts each dp with az.a alone, with no match-status filtering and no extra fields; an
     * empty list gives an empty array.
     */
    public static az[] a(List<dp> list, Context context) {
        az[] waypoints = new az[list.size()];
        for (int i = 0; i < list.size(); i++) {
            waypoints[i] = az.a(list.get(i), context);
        }
        return waypoints;
    }

    /**
     * Called here and from f_2. It leaves the builder untouched when ai.a accepts the ba.a result;
     * otherwise it sets k to that name and l to true together.
     */
    static void a(Context context, az.a builder, ds routeStatus) {
        String placeName = ba.a(context, routeStatus);
        if (ai.a(placeName)) {
            return;
        }
        builder.k = placeName;
        builder.l = true;
    }
}
