/*
 * Holds optional replacement source and route factories and resolves each one against a
 * caller-supplied default on request. The constructor takes four factories but keeps only the
 * third and fourth. Both fields are final, so the choice between override and default is fixed at
 * construction. A null argument means the default is returned on every call.
 */
package com.google.android.libraries.navigation.internal.navengine;

import com.google.android.libraries.navigation.internal.oa.ay;
import com.google.android.libraries.navigation.internal.oa.bf;

public class SourceOverrides {
    private final com.google.android.libraries.navigation.internal.nn.g_2<com.google.android.libraries.navigation.internal.ado.s, com.google.android.libraries.navigation.internal.ado.z> sourceFactory;
    private final com.google.android.libraries.navigation.internal.nn.h_2<com.google.android.libraries.navigation.internal.afm.i_2.a, com.google.android.libraries.navigation.internal.afm.i_2.b> routeFactory;

    /**
     * Any argument may be null; NavEngines.create ends up passing null for all four.
     */
    public SourceOverrides(com.google.android.libraries.navigation.internal.nn.h_2<com.google.android.libraries.navigation.internal.afm.l_2.c, com.google.android.libraries.navigation.internal.afm.l_2.d> navigationMode, com.google.android.libraries.navigation.internal.nn.g_2<com.google.android.libraries.navigation.internal.afm.l_2.i_2, Object> clock, com.google.android.libraries.navigation.internal.nn.g_2<com.google.android.libraries.navigation.internal.ado.s, com.google.android.libraries.navigation.internal.ado.z> sourceFactory, com.google.android.libraries.navigation.internal.nn.h_2<com.google.android.libraries.navigation.internal.afm.i_2.a, com.google.android.libraries.navigation.internal.afm.i_2.b> routeFactory) {
        this.sourceFactory = sourceFactory;
        this.routeFactory = routeFactory;
    }

    // Returns the overriding source factory, or the given default when none was set.
    public final com.google.android.libraries.navigation.internal.nn.g_2<com.google.android.libraries.navigation.internal.ado.s, com.google.android.libraries.navigation.internal.ado.z> orDefaultSource(ay defaultSource) {
        com.google.android.libraries.navigation.internal.nn.g_2<com.google.android.libraries.navigation.internal.ado.s, com.google.android.libraries.navigation.internal.ado.z> tmp = this.sourceFactory;
        // Null is the only sentinel, so any non-null override wins even when a non-null default is
        // supplied. Example: built with a null sourceFactory, orDefaultSource(d) returns d; built
        // with s, it returns s for every d.
        if (tmp == null) {
            // ay is returned as the g_2 type, so ay must be assignable to it.
            return defaultSource;
        }
        return tmp;
    }

    // Returns the overriding route factory, or the given default when none was set.
    public final com.google.android.libraries.navigation.internal.nn.h_2<com.google.android.libraries.navigation.internal.afm.i_2.a, com.google.android.libraries.navigation.internal.afm.i_2.b> orDefaultRoute(bf defaultRoute) {
        com.google.android.libraries.navigation.internal.nn.h_2<com.google.android.libraries.navigation.internal.afm.i_2.a, com.google.android.libraries.navigation.internal.afm.i_2.b> tmp = this.routeFactory;
        // Same rule as orDefaultSource: a null routeFactory returns defaultRoute, and any non-null
        // one is returned unchanged.
        if (tmp == null) {
            return defaultRoute;
        }
        return tmp;
    }
}
