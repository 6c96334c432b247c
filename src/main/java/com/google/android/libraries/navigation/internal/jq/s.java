/*
 * Builds t instances, each wrapping one navigationevent p model, from fourteen shared dependencies
 * held as providers. The constructor checks each provider. The building method calls every
 * provider, null-checks each result and the model, and hands them to t's constructor. The
 * view-state value from provider m is fetched and checked but not passed on, so a missing view
 * state still blocks construction. Any null ends the build with a NullPointerException that
 * carries the index of the failing value.
 */
package com.google.android.libraries.navigation.internal.jq;

import android.content.Context;

import com.google.android.libraries.navigation.internal.navigationevent.p;

import java.util.concurrent.Executor;

public final class s {
    /**
     * Providers are stored rather than resolved, so each call to a(p) fetches their current
     * values.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Context> a;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ct.b> b;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> c;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> d;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.b> e;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> f;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> g;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> h;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> i;
    private final com.google.android.libraries.navigation.internal.agp.a<Executor> j;
    private final com.google.android.libraries.navigation.internal.agp.a<f_2.a> k;
    private final com.google.android.libraries.navigation.internal.agp.a<Boolean> l;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tm.ak> m;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.q.a> n;

    public s(com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ct.b> trafficTileProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> configSettingsProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.b> speechControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> sessionProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> controllerSourceProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> requestProvider,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.agp.a<f_2.a> bindingProvider,
            com.google.android.libraries.navigation.internal.agp.a<Boolean> flagProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tm.ak> viewStateProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.q.a> optionsProvider) {
        // Provider indices 1 to 14 follow the constructor parameter order; for example a null
        // optionsProvider throws with index 14.
        a = a(contextProvider, 1);
        b = a(trafficTileProvider, 2);
        c = a(eventBusProvider, 3);
        d = a(configSettingsProvider, 4);
        e = a(speechControllerProvider, 5);
        f = a(clockProvider, 6);
        g = a(sessionProvider, 7);
        h = a(controllerSourceProvider, 8);
        i = a(requestProvider, 9);
        j = a(executorProvider, 10);
        k = a(bindingProvider, 11);
        l = a(flagProvider, 12);
        m = a(viewStateProvider, 13);
        n = a(optionsProvider, 14);
    }

    /**
     * The model is checked last here (index 15), after all fourteen providers have been called, so
     * a null model still triggers every provider's a() before the build fails. The same index is
     * used for a provider in the constructor and for its value here, so a reported index alone
     * does not tell whether the provider or the value it returned was null; the throwing method
     * does.
     */
    public final t a(p model) {
        Context context = a(a.a(), 1);
        com.google.android.libraries.navigation.internal.ct.b trafficTiles = a(b.a(), 2);
        com.google.android.libraries.navigation.internal.mo.g_2 eventBus = a(c.a(), 3);
        com.google.android.libraries.navigation.internal.ne.e_2 configSettings = a(d.a(), 4);
        com.google.android.libraries.navigation.internal.uw.b speechController = a(e.a(), 5);
        com.google.android.libraries.navigation.internal.tj.a clock = a(f.a(), 6);
        com.google.android.libraries.navigation.internal.pv.m_2 session = a(g.a(), 7);
        com.google.android.libraries.navigation.internal.pv.h_2 controllerSource = a(h.a(), 8);
        com.google.android.libraries.navigation.internal.aax.bf request = a(i.a(), 9);
        Executor executor = a(j.a(), 10);
        f_2.a binding = a(k.a(), 11);
        // Checked before unboxing, so a null flag is reported with index 12 rather than as a bare
        // unboxing failure.
        boolean enabled = a(l.a(), 12).booleanValue();
        // Only checked for null; the created instance does not take it.
        com.google.android.libraries.navigation.internal.tm.ak viewState = a(m.a(), 13);
        com.google.android.libraries.navigation.internal.q.a options = a(n.a(), 14);
        p checkedModel = a(model, 15);
        // The order here must match t's parameter list, where the model comes last even though t
        // hands it to f_2 first.
        return new t(context, trafficTiles, eventBus, configSettings, speechController, clock, session,
                controllerSource, request, executor, binding, enabled, options, checkedModel);
    }

    /**
     * Returns the value unchanged when it is non-null, so each check can sit inline in an
     * assignment; the index only labels the exception.
     */
    private static <T> T a(T value, int index) {
        if (value == null) {
            throw new NullPointerException(new StringBuilder(93)
                    .append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ")
                    .append(index).toString());
        }
        return value;
    }
}
