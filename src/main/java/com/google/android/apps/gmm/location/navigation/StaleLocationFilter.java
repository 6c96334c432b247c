/*
 * Attaches a staleness value to each location, computed from two settings read from the config
 * source on every call. The second setting is converted from minutes to milliseconds, so a setting
 * of 5 gives 5 * 60 * 1000 = 300000. The location is rebuilt with that value in field h; null
 * input gives null.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.location.k_2;
import com.google.android.libraries.navigation.internal.location4.g_2;
import com.google.android.libraries.navigation.internal.config.e_2;

public final class StaleLocationFilter implements k_2 {
    private final e_2 locationSource;

    public StaleLocationFilter(e_2 listener) {
        this.locationSource = listener;
    }

    @Override
    public final g_2 a(g_2 location) {
        if (location == null) {
            return null;
        }
        // The second setting is in minutes.
        com.google.android.libraries.navigation.internal.ed.g_2 d = com.google.android.libraries.navigation.internal.ed.g_2.a(location, this.locationSource.A().g, this.locationSource.A().h * 60 * 1000);
        // The builder from I() keeps the input's fields; only h is replaced before building.
        g_2.c toBuilder = location.I();
        toBuilder.h = d;
        return toBuilder.g();
    }
}
