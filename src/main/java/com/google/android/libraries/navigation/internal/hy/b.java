/*
 * Turns a route response into an ah route object, or null. The response's route is wrapped into a
 * route edit and then a trip message, which n_2 reads. If the response lacks the route flag, n_2
 * reports zero from j(), or h() is not 2, the result is null. Otherwise travel mode, route info,
 * context-derived data, start time and the request's trip settings go into an m_2.a builder, and
 * ah.a builds the result.
 */
package com.google.android.libraries.navigation.internal.hy;

import android.content.Context;

import com.google.android.libraries.navigation.internal.navevents2.cw;
import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.routing2.fr;
import com.google.android.libraries.navigation.internal.routing2.fw;
import com.google.android.libraries.navigation.internal.route.ah;
import com.google.android.libraries.navigation.internal.route.m_2;
import com.google.android.libraries.navigation.internal.route.n_2;

public class b {
    private static final com.google.android.libraries.navigation.internal.zx.b b_4 = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/hy/b");
    private final Context a;

    b(Context context) {
        this.a = context;
    }

    public ah a(fw.b request, fw.a response, long startTimeMillis) {
        // Bit 1 of a_6 marks field b as present; without it there is no route to read.
        if ((response.a_6 & 1) == 0) {
            return null;
        }
        at.b builder = (fr.k_2.c) fr.k_2.g.s();
        at.b builder2 = (fr.d.a) fr.d.h.s();
        fr.b route2 = response.b;
        if (route2 == null) {
            // Falls back to the default instance u when b is unset.
            route2 = fr.b.u;
        }
        if (builder2.c_3) {
            builder2.p();
            builder2.c_3 = false;
        }
        fr.d routeEdit = (fr.d) builder2.b_4;
        if (route2 == null) {
            throw null;
        }
        routeEdit.b = route2;
        routeEdit.a |= 1;
        fr.d edit = (fr.d) (at) builder2.t();
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        fr.k_2 request2 = (fr.k_2) builder.b_4;
        if (edit == null) {
            throw null;
        }
        request2.b_4 = edit;
        request2.a_6 |= 1;
        fr.k_2 tripDir = (fr.k_2) (at) builder.t();
        n_2 routeInfo = new n_2(tripDir);
        boolean valid = true;
        // Both conditions must hold for a result: j() non-zero and h() equal to 2.
        if (routeInfo.j() == 0 || routeInfo.h() != 2) {
            valid = false;
        }
        if (!valid) {
            return null;
        }
        m_2.a wrapper = new m_2.a();
        fr.g_2 tripSettings = request.c;
        if (tripSettings == null) {
            tripSettings = fr.g_2.U;
        }
        cw trafficOptions = tripSettings.e;
        if (trafficOptions == null) {
            trafficOptions = cw.m;
        }
        // ab.a returns null for a code it does not know, and that case falls back to MIXED.
        ab travelMode = ab.a(trafficOptions.b);
        if (travelMode == null) {
            travelMode = ab.MIXED;
        }
        wrapper.b = travelMode;
        wrapper.a_5 = routeInfo;
        wrapper.a(com.google.android.libraries.navigation.internal.cw.d.a(routeInfo, this.a));
        // startTimeMillis is copied unchanged into the builder's g.
        wrapper.g = startTimeMillis;
        // A missing trip settings field falls back to the default instance U, as it did above.
        wrapper.a(request.c == null ? fr.g_2.U : request.c);
        return ah.a(wrapper.a(), this.a, 0);
    }
}
