/*
 * Static helpers that draw a route step's icon into a square bitmap, optionally drawing the step
 * as a straight maneuver.
 */
package com.google.android.libraries.navigation.internal.ih;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.navevents2.bw;
import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.navigationevent.o_2;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class f_2 {

    public static Bitmap a(am location, boolean fixUpTurn, int size) {
        ak.a(location);
        am nextStep = location.N;
        // When fixUpTurn is set and the following step's c() is non-null, it draws a step rebuilt
        // from location.h() with STRAIGHT, SIDE_UNSPECIFIED and TURN_STRAIGHT in place of the step
        // as given.
        if (fixUpTurn && nextStep != null && nextStep.c() != null) {
            am.a builder = location.h();
            builder.a = com.google.android.libraries.navigation.internal.abn.b.STRAIGHT;
            builder.b = bw.h_2.SIDE_UNSPECIFIED;
            builder.c = bw.i_2.TURN_STRAIGHT;
            location = builder.a();
        }
        Drawable drawable = com.google.android.libraries.navigation.internal.cr.b.b(location, -1);
        return a(drawable, size);
    }

    // The size argument is ignored; the icon is always rendered at 256 pixels.
    public static Bitmap a(o_2 navState, int unused) {
        return a(ak.a(navState.l.c().b), navState.e(), 256);
    }

    /**
     * Requires a positive size, checked through ak.a; the bitmap is size by size pixels in
     * ARGB_8888.
     */
    private static Bitmap a(Drawable drawable, int size) {
        ak.a(drawable);
        ak.a(size > 0);
        return com.google.android.libraries.navigation.internal.oj.e_2.b(drawable, size, size, Bitmap.Config.ARGB_8888);
    }
}
