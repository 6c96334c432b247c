/*
 * Refreshes an existing az waypoint from a newer ds status and keeps whatever the status does not
 * override. The main method first screens the match status and the place bits. A failed screen
 * returns the location unchanged, or with some fields cleared through the two private helpers.
 * Waypoints for which location.b() is true get only their charger details updated. All others are
 * rebuilt field by field: several fields are cleared when their flag bit is off, and the place
 * name is filled through d's shared helper.
 */
package com.google.android.libraries.navigation.internal.cw;

import android.content.Context;

import com.google.android.apps.gmm.map.api.model.r0;
import com.google.android.apps.gmm.map.api.model.y0;
import com.google.android.libraries.navigation.internal.cards.aa;
import com.google.android.libraries.navigation.internal.cards.af;
import com.google.android.libraries.navigation.internal.cards.bb;
import com.google.android.libraries.navigation.internal.cards.bi;
import com.google.android.libraries.navigation.internal.navevents2.bk;
import com.google.android.libraries.navigation.internal.navevents2.dm;
import com.google.android.libraries.navigation.internal.navevents2.dp;
import com.google.android.libraries.navigation.internal.navevents2.ds;
import com.google.android.libraries.navigation.internal.route.az;

public final class f_2 {
    private static final com.google.android.libraries.navigation.internal.zx.b a_5 = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/cw/f");

    /**
     * Match-status handling mirrors d: a null from ds.c.a counts as WAYPOINT_FOUND, and any status
     * other than WAYPOINT_FOUND or WAYPOINT_FOUND_WITH_REFINEMENTS returns location itself,
     * unchanged.
     */
    public static az a(String routeLabel, Context context, az location, ds waypointStatus) {
        az.a builder;
        ds.c matchStatus = ds.c.a(waypointStatus.c_3);
        if (matchStatus == null) {
            matchStatus = ds.c.WAYPOINT_FOUND;
        }
        if (matchStatus != ds.c.WAYPOINT_FOUND) {
            ds.c matchStatus2 = ds.c.a(waypointStatus.c_3);
            if (matchStatus2 == null) {
                matchStatus2 = ds.c.WAYPOINT_FOUND;
            }
            if (matchStatus2 != ds.c.WAYPOINT_FOUND_WITH_REFINEMENTS) {
                return location;
            }
        }
        // If bit 1 of the status's a or bit 1 of the place's a_6 is clear, t and then y are
        // cleared. Each helper returns its input when its getter is already null.
        if ((waypointStatus.a & 1) == 0) {
            return b(a(location));
        }
        dm station = waypointStatus.b_4;
        if (station == null) {
            station = dm.k;
        }
        if ((station.a_6 & 1) == 0) {
            return b(a(location));
        }
        // When location.b() is true, only y changes: it is replaced when bit 64 is set, and
        // otherwise b clears it.
        if (location.b()) {
            if ((waypointStatus.a & 64) == 0) {
                return b(location);
            }
            az.a builder2 = new az.a(location);
            ds.d chargerDetails = waypointStatus.e;
            if (chargerDetails == null) {
                chargerDetails = ds.d.f;
            }
            builder2.y = chargerDetails;
            return builder2.a();
        }
        // Unlike d, w is assigned without an ai.a check, and x is copied without a flag check.
        builder = new az.a(location);
        builder.w = routeLabel;
        dm station2 = waypointStatus.b_4;
        if (station2 == null) {
            station2 = dm.k;
        }
        builder.x = station2.g;
        if ((waypointStatus.a & 128) != 0) {
            ds.b matchingStatus = ds.b.a(waypointStatus.f);
            if (matchingStatus == null) {
                matchingStatus = ds.b.UNKNOWN_CHARGING_STATION_MATCHING_STATUS;
            }
            builder.G = matchingStatus;
        }
        dm station3 = waypointStatus.b_4;
        if (station3 == null) {
            station3 = dm.k;
        }
        if ((station3.a_6 & 1) != 0) {
            dm station4 = waypointStatus.b_4;
            if (station4 == null) {
                station4 = dm.k;
            }
            dp query = station4.b;
            if (query == null) {
                query = dp.r;
            }
            // Bit 2 of the query gates the c_3 string; if r0.p returns null, the builder keeps its
            // earlier c_3. Bit 4 gates d_4, built by y0.c from the proto or from af.d.
            if ((query.a & 2) != 0) {
                String language = query.c_3;
                r0 placeId = r0.p(language);
                if (placeId != null) {
                    builder.c_3 = placeId;
                }
            }
            if ((query.a & 4) != 0) {
                af locationProto = query.d_4;
                if (locationProto == null) {
                    locationProto = af.d;
                }
                y0 location2 = y0.c(locationProto);
                builder.d_4 = location2;
            }
        }
        dm station5 = waypointStatus.b_4;
        if (station5 == null) {
            station5 = dm.k;
        }
        // t, y and n are set to null when their bits are clear (256 here, 64 in the status's a,
        // 2048 later), so values from location do not survive. By contrast, u, m, D and E keep the
        // builder's prior value when their bits are clear.
        if ((station5.a_6 & 256) != 0) {
            dm station6 = waypointStatus.b_4;
            if (station6 == null) {
                station6 = dm.k;
            }
            dm.a closureInfo = station6.d;
            if (closureInfo == null) {
                closureInfo = dm.a.c;
            }
            builder.t = closureInfo;
        } else {
            builder.t = null;
        }
        dm station7 = waypointStatus.b_4;
        if (station7 == null) {
            station7 = dm.k;
        }
        if ((station7.a_6 & 2) != 0) {
            dm station8 = waypointStatus.b_4;
            if (station8 == null) {
                station8 = dm.k;
            }
            com.google.android.libraries.navigation.internal.adv.a options = station8.c;
            if (options == null) {
                options = com.google.android.libraries.navigation.internal.adv.a.e;
            }
            builder.u = options;
        }
        if ((waypointStatus.a & 64) != 0) {
            ds.d chargerDetails2 = waypointStatus.e;
            if (chargerDetails2 == null) {
                chargerDetails2 = ds.d.f;
            }
            builder.y = chargerDetails2;
        } else {
            builder.y = null;
        }
        // The name helper runs only when location.l is false; d's helper sets the builder's l to
        // true whenever it fills k.
        if (!location.l) {
            d.a(context, builder, waypointStatus);
        }
        dm station9 = waypointStatus.b_4;
        if (station9 == null) {
            station9 = dm.k;
        }
        if ((station9.a_6 & 1024) != 0) {
            dm station10 = waypointStatus.b_4;
            if (station10 == null) {
                station10 = dm.k;
            }
            bb parkingDifficulty = bb.a(station10.e);
            if (parkingDifficulty == null) {
                parkingDifficulty = bb.UNKNOWN_PARKING_DIFFICULTY;
            }
            builder.m = parkingDifficulty;
        }
        dm station11 = waypointStatus.b_4;
        if (station11 == null) {
            station11 = dm.k;
        }
        if ((station11.a_6 & 2048) != 0) {
            dm station12 = waypointStatus.b_4;
            if (station12 == null) {
                station12 = dm.k;
            }
            bk details = station12.f;
            if (details == null) {
                details = bk.a;
            }
            builder.n = details;
        } else {
            builder.n = null;
        }
        dm station13 = waypointStatus.b_4;
        if (station13 == null) {
            station13 = dm.k;
        }
        // A is always overwritten from h, falling back to dm.k's h when b_4 is null.
        builder.A = station13.h;
        dm station14 = waypointStatus.b_4;
        if (station14 == null) {
            station14 = dm.k;
        }
        if ((station14.a_6 & 32768) != 0) {
            dm station15 = waypointStatus.b_4;
            if (station15 == null) {
                station15 = dm.k;
            }
            aa address = station15.i;
            if (address == null) {
                address = aa.a;
            }
            builder.D = address;
        }
        dm station16 = waypointStatus.b_4;
        if (station16 == null) {
            station16 = dm.k;
        }
        if ((station16.a_6 & 65536) != 0) {
            dm station17 = waypointStatus.b_4;
            if (station17 == null) {
                station17 = dm.k;
            }
            bi clientInfo = station17.j;
            if (clientInfo == null) {
                clientInfo = bi.a;
            }
            builder.E = clientInfo;
        }
        az newLocation = builder.a();
        newLocation.equals(location);
        return newLocation;
    }

    /**
     * Returns location itself when a() is null, otherwise a copy with y set to null.
     */
    private static az b(az location) {
        if (location.a() == null) {
            return location;
        }
        az.a builder = new az.a(location);
        builder.y = null;
        return builder.a();
    }

    /**
     * Returns location itself when f() is null, otherwise a copy with t set to null.
     */
    private static az a(az location) {
        if (location.f() == null) {
            return location;
        }
        az.a builder = new az.a(location);
        builder.t = null;
        return builder.a();
    }
}
