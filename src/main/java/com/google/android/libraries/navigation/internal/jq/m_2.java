/*
 * Builds k_2 instances from a per-call event, rankable item and duration, combined with seventeen
 * shared dependencies held as providers. The constructor keeps one provider per dependency. Each
 * call to the building method calls a() on every provider, null-checks each result and each object
 * argument through the same helper, and passes them to the k_2 constructor. A null anywhere stops
 * the build with a NullPointerException that names the failing argument's index, so a partially
 * built k_2 is never returned.
 */
package com.google.android.libraries.navigation.internal.jq;

import android.content.Context;

import java.util.concurrent.Executor;

public final class m_2 {
    /**
     * Each field holds a provider, not a value; a() is called on it only when a k_2 is built, so
     * values are resolved on every build rather than once when the factory is made.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.iw.b>> a;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> b;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.b> c;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cc.b> d;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.md.a> e;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> f;
    private final com.google.android.libraries.navigation.internal.agp.a<Context> g;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> h;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> i;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> j;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.bp.n_2> k;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> l;
    private final com.google.android.libraries.navigation.internal.agp.a<Executor> m;
    private final com.google.android.libraries.navigation.internal.agp.a<f_2.a> n;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ct.b> o;
    private final com.google.android.libraries.navigation.internal.agp.a<Boolean> p;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.q.a> q;

    public m_2(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.iw.b>> lazyProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.b> speechControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cc.b> auxiliaryProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.md.a> packageStateMonitorProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
            com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> configSettingsProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> sessionProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> controllerSourceProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.bp.n_2> restrictionCheckProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> requestProvider,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.agp.a<f_2.a> bindingProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ct.b> trafficTileProvider,
            com.google.android.libraries.navigation.internal.agp.a<Boolean> flagProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.q.a> optionsProvider) {
        // Each provider is null-checked with the index of its constructor parameter, 1 through 17,
        // so a null provider fails when the factory is made and not on the first build; for
        // example a null clockProvider throws with index 6.
        a = a(lazyProvider, 1);
        b = a(eventBusProvider, 2);
        c = a(speechControllerProvider, 3);
        d = a(auxiliaryProvider, 4);
        e = a(packageStateMonitorProvider, 5);
        f = a(clockProvider, 6);
        g = a(contextProvider, 7);
        h = a(configSettingsProvider, 8);
        i = a(sessionProvider, 9);
        j = a(controllerSourceProvider, 10);
        k = a(restrictionCheckProvider, 11);
        l = a(requestProvider, 12);
        m = a(executorProvider, 13);
        n = a(bindingProvider, 14);
        o = a(trafficTileProvider, 15);
        p = a(flagProvider, 16);
        q = a(optionsProvider, 17);
    }

    /**
     * Checks the two object arguments first (indices 1 and 2), then fetches and checks the
     * providers in field order with indices 4 through 20; durationMillis is a primitive and is
     * passed through unchecked. The first null met decides the reported index: if both rankable
     * and the session value were null, the message reports 2.
     */
    public final k_2 a(com.google.android.libraries.navigation.internal.vu.b event,
            com.google.android.libraries.navigation.internal.jr.e_2 rankable, long durationMillis) {
        com.google.android.libraries.navigation.internal.vu.b checkedEvent = a(event, 1);
        com.google.android.libraries.navigation.internal.jr.e_2 checkedRankable = a(rankable, 2);
        // The zt.ah value is held raw here, so its iw.b type argument is not carried into the k_2
        // call.
        com.google.android.libraries.navigation.internal.zt.ah lazy = a(a.a(), 4);
        com.google.android.libraries.navigation.internal.mo.g_2 eventBus = a(b.a(), 5);
        com.google.android.libraries.navigation.internal.uw.b speechController = a(c.a(), 6);
        // These two are only checked for null; the created instance does not take them.
        com.google.android.libraries.navigation.internal.cc.b auxiliary = a(d.a(), 7);
        com.google.android.libraries.navigation.internal.md.a packageStateMonitor = a(e.a(), 8);
        com.google.android.libraries.navigation.internal.tj.a clock = a(f.a(), 9);
        Context context = a(g.a(), 10);
        com.google.android.libraries.navigation.internal.ne.e_2 configSettings = a(h.a(), 11);
        com.google.android.libraries.navigation.internal.pv.m_2 session = a(i.a(), 12);
        com.google.android.libraries.navigation.internal.pv.h_2 controllerSource = a(j.a(), 13);
        com.google.android.libraries.navigation.internal.bp.n_2 restrictionCheck = a(k.a(), 14);
        com.google.android.libraries.navigation.internal.aax.bf request = a(this.l.a(), 15);
        Executor executor = a(m.a(), 16);
        f_2.a binding = a(n.a(), 17);
        com.google.android.libraries.navigation.internal.ct.b trafficTiles = a(o.a(), 18);
        // The Boolean is null-checked before unboxing, so a null flag gives the indexed
        // NullPointerException (index 19) instead of an unlabelled one from booleanValue().
        boolean enabled = a(p.a(), 19).booleanValue();
        com.google.android.libraries.navigation.internal.q.a options = a(q.a(), 20);
        return new k_2(checkedEvent, checkedRankable, durationMillis, lazy, eventBus, speechController, clock, context,
                configSettings, session, controllerSource, restrictionCheck, request, executor, binding, trafficTiles,
                enabled, options);
    }

    /**
     * Returns its argument unchanged when it is non-null, which lets every call site check and
     * assign in one expression; the index only feeds the exception message.
     */
    private static <T> T a(T value, int index) {
        if (value == null) {
            // The capacity of 93 only presizes the buffer; a longer message still grows it.
            throw new NullPointerException(new StringBuilder(93)
                    .append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ")
                    .append(index).toString());
        }
        return value;
    }
}
