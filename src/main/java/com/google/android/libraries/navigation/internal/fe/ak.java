/*
 * Holds an aj, an ab value, a list of cg.c.b entries and a boolean, built through two factories
 * that create c and differ only in the boolean they pass, and offers a field-wise comparison.
 */
package com.google.android.libraries.navigation.internal.fe;

import com.google.android.libraries.navigation.internal.navevents2.cg;
import com.google.android.libraries.navigation.internal.zv.dy;

abstract class ak {
    abstract aj a();

    abstract com.google.android.libraries.navigation.internal.aec.ab b();

    abstract dy<cg.c.b> c();

    abstract boolean d();

    /**
     * Passes false as the last argument to c, while b below passes true.
     */
    static ak a(final aj options, final com.google.android.libraries.navigation.internal.aec.ab type, final dy<cg.c.b> list) {
        return new c(options, type, list, false);
    }

    static ak b(final aj options, final com.google.android.libraries.navigation.internal.aec.ab type, final dy<cg.c.b> list) {
        return new c(options, type, list, true);
    }

    // Field-wise comparison; the aj values are compared by their b and c fields only.
    final boolean a(final ak stateSpec) {
        // The ab value and the aj fields are compared with ==, but the list uses equals.
        return this.b() == stateSpec.b() && this.a().b == stateSpec.a().b && this.a().c == stateSpec.a().c && this.c().equals(stateSpec.c()) && this.d() == stateSpec.d();
    }
}
