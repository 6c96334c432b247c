/*
 * Implements eu.p by reading settings from a single ne.e_2 source and turning them into eu
 * configuration objects through builders. Methods a through d query the source at call time rather
 * than storing results, so each call reflects the source's current state. e and f hand back
 * objects straight from the source, and g builds a new q without touching it. Instances come from
 * ProviderCache, which keeps one per source instance.
 */
package com.google.android.libraries.navigation.internal.basemap;

import com.google.android.libraries.navigation.internal.connectivity.fj;
import com.google.android.libraries.navigation.internal.routing2.bx;
import com.google.android.libraries.navigation.internal.routing2.gt;
import com.google.android.libraries.navigation.internal.routing2.hx;

final class NavigationConfig implements com.google.android.libraries.navigation.internal.eu.p {
    private final com.google.android.libraries.navigation.internal.ne.e_2 source;

    NavigationConfig(com.google.android.libraries.navigation.internal.ne.e_2 source) {
        this.source = source;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.eu.l_2 a() {
        // Each source getter is called once into a local so the same object serves every later
        // read within this call.
        final com.google.android.libraries.navigation.internal.act.m_2 mapConfig = source.j();
        final hx routing = source.l();
        final fj network = source.X();
        final bx logging = source.V();
        // The two flags split on network.c and can never both be true: b=true, c=false gives
        // (true, false); b=true, c=true gives (false, true); b=false gives (false, false) whatever
        // c is.
        final boolean navigationFeatureEnabled = network.b && !network.c;
        boolean legacyNavigationFeatureEnabled = network.b && network.c;
        com.google.android.libraries.navigation.internal.eu.k_2 builder = com.google.android.libraries.navigation.internal.eu.l_2.n()
                .a(mapConfig.ac).b(mapConfig.M);
        // routing.r may be null; the default hx.a.f is substituted so reading .c never
        // dereferences null.
        hx.a options = routing.r;
        return builder.c((options == null ? hx.a.f : options).c).a(mapConfig.ae).d(mapConfig.K).e(source.n().t)
                .g(navigationFeatureEnabled).h(legacyNavigationFeatureEnabled).i(logging.d).j(logging.e)
                .k(source.ae().b).l(source.ae().c).a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.eu.j_2 b() {
        com.google.android.libraries.navigation.internal.ne.q provider = source.g();
        return com.google.android.libraries.navigation.internal.eu.j_2.c().a(provider.a_5.H).a(provider.a(65.0f)).a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.eu.t c() {
        com.google.android.libraries.navigation.internal.ne.q provider = source.g();
        hx routing = source.l();
        return com.google.android.libraries.navigation.internal.eu.t.j().a(provider.a_5.aR).a(source.E().b).a(source.J().b).b(routing.g).c(routing.s).a(source.v()).b(routing.h).c(routing.d_4).d(routing.e)
                .a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.eu.n_2 d() {
        final bx logging = source.V();
        hx routing = source.l();
        com.google.android.libraries.navigation.internal.eu.m_2 builder = com.google.android.libraries.navigation.internal.eu.n_2.n()
                .a(source.K().b).b(logging.c).a(logging.b);
        // hx.d.a maps the stored routing.i value to a constant and may return null; null is
        // treated as DEFAULT, so the flag passed to c() is true both for DEFAULT and for any value
        // that maps to nothing.
        hx.d mode = hx.d.a(routing.i);
        return builder.c((mode == null ? hx.d.DEFAULT : mode).equals(hx.d.DEFAULT)).a(routing.q).d(routing.j).a(routing.k).e(routing.D).b(routing.J).g(routing.K).h(routing.L).i(routing.I)
                .a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ado.r e() {
        return source.w();
    }

    @Override
    public final gt f() {
        return source.m();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.eu.q g() {
        // A new q is created on every call, holding nothing taken from the source.
        return new com.google.android.libraries.navigation.internal.eu.q();
    }
}
