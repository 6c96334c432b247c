/*
 * Declares an interface extending ci with accessors for a qg.a, two k_2 values, a String, an int,
 * a ci.a, a tm.d, two diagnostics af values and a jr.c. It also has several boxed Booleans, one of
 * them deprecated.
 */
package com.google.android.libraries.navigation.internal.jr;

import com.google.android.libraries.navigation.internal.diagnostics2.af;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.drawables2.k_2;

public interface d extends ci {
    com.google.android.libraries.navigation.internal.qg.a b();

    k_2 c();

    k_2 d();

    String e();

    int f();

    ci.a g();

    com.google.android.libraries.navigation.internal.tm.d h();

    af i();

    af j();

    Boolean k();

    Boolean l();

    Boolean m();

    @Deprecated
    Boolean n();

    com.google.android.libraries.navigation.internal.jr.c o();

    Boolean r();
}
