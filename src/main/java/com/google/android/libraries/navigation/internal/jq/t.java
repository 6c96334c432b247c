/*
 * Item for a navigationevent p model, built by s, that fixes its duration at 3500 ms and keeps the
 * traffic tile dependency in s; every other argument goes to f_2.
 */
package com.google.android.libraries.navigation.internal.jq;

import android.content.Context;

import com.google.android.libraries.navigation.internal.navigationevent.p;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.List;
import java.util.concurrent.Executor;

public final class t extends f_2<p> {
    private final com.google.android.libraries.navigation.internal.ct.b s;

    public t(Context context, com.google.android.libraries.navigation.internal.ct.b trafficTiles,
            com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
            com.google.android.libraries.navigation.internal.ne.e_2 configSettings,
            com.google.android.libraries.navigation.internal.uw.b speechController,
            com.google.android.libraries.navigation.internal.tj.a clock,
            com.google.android.libraries.navigation.internal.pv.m_2 session,
            com.google.android.libraries.navigation.internal.pv.h_2 controllerSource,
            com.google.android.libraries.navigation.internal.aax.bf request, Executor executor, f_2.a binding,
            boolean enabled,
            com.google.android.libraries.navigation.internal.q.a options, p model) {
        // The resources are taken from the given context while the super call is set up, so the
        // context must be non-null here; s ensures this by checking it as index 1.
        super(model, context, eventBus, configSettings, speechController, context.getResources(), clock, session,
                controllerSource, request, executor, binding, enabled, 3500L, options);
        this.s = trafficTiles;
    }

    @Override
    public final void c() {
        p model = this.b_4;
        throw new NoSuchMethodError();
    }

    @Override
    public final List<com.google.android.libraries.navigation.internal.jr.d> r() {
        return dy.g();
    }
}
