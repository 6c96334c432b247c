/*
 * Factory that returns a new m_2 on every a() call, built from the seventeen providers this
 * instance was created with. Instances come only from the static a(...), which forwards the
 * providers to the private constructor. a() goes through the instance b() into the static b(...),
 * which constructs the m_2. The providers are passed on as they are: this class never calls any of
 * them or reads a value from them.
 */
package com.google.android.libraries.navigation.internal.jq;

import android.content.Context;

import java.util.concurrent.Executor;

public final class l_2 implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * Seventeen providers, one per m_2 constructor argument, stored as fields a to q. The
     * constructor, both b methods and the m_2 call all use that same order.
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

    /**
     * Private, so the static a(...) is the only way to create an instance. It stores each provider
     * without reading or checking it, so a null provider is kept and later passed on to m_2
     * unchanged.
     */
    private l_2(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.iw.b>> stateControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.b> speechControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cc.b> analyticsProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.md.a> mapModelProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> timerProvider,
            com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> settingsProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> sessionProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> sessionSourceProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.bp.n_2> projectedModeControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> routeRequestProvider,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.agp.a<f_2.a> cardListenerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ct.b> tracerProvider,
            com.google.android.libraries.navigation.internal.agp.a<Boolean> enabledProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.q.a> modeProvider) {
        this.a = stateControllerProvider;
        this.b = eventBusProvider;
        this.c = speechControllerProvider;
        this.d = analyticsProvider;
        this.e = mapModelProvider;
        this.f = timerProvider;
        this.g = contextProvider;
        this.h = settingsProvider;
        this.i = sessionProvider;
        this.j = sessionSourceProvider;
        this.k = projectedModeControllerProvider;
        this.l = routeRequestProvider;
        this.m = executorProvider;
        this.n = cardListenerProvider;
        this.o = tracerProvider;
        this.p = enabledProvider;
        this.q = modeProvider;
    }

    /**
     * Static entry point whose parameter order matches the constructor's. Every parameter has a
     * distinct type argument, so swapping two arguments in this call, the constructor, the static
     * b(...) or the m_2 call fails to compile rather than silently wiring one dependency into
     * another's slot. Adding an eighteenth provider means changing all four lists together.
     */
    public static l_2 a(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.iw.b>> stateControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.b> speechControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cc.b> analyticsProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.md.a> mapModelProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> timerProvider,
            com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> settingsProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> sessionProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> sessionSourceProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.bp.n_2> projectedModeControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> routeRequestProvider,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.agp.a<f_2.a> cardListenerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ct.b> tracerProvider,
            com.google.android.libraries.navigation.internal.agp.a<Boolean> enabledProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.q.a> modeProvider) {
        return new l_2(stateControllerProvider, eventBusProvider, speechControllerProvider, analyticsProvider, mapModelProvider, timerProvider, contextProvider, settingsProvider, sessionProvider, sessionSourceProvider, projectedModeControllerProvider, routeRequestProvider, executorProvider, cardListenerProvider, tracerProvider, enabledProvider, modeProvider);
    }

    /**
     * Bridge from instance state to the static builder: passes the stored fields in declaration
     * order, a through q.
     */
    private final m_2 b() {
        return b(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, this.q);
    }

    /**
     * Reads only its arguments, never instance fields. Each call builds a distinct m_2 and nothing
     * is cached, so two a() calls give two objects that share the same provider instances.
     */
    private static m_2 b(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.iw.b>> stateControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.b> speechControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cc.b> analyticsProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.md.a> mapModelProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> timerProvider,
            com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> settingsProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> sessionProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> sessionSourceProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.bp.n_2> projectedModeControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> routeRequestProvider,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.agp.a<f_2.a> cardListenerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ct.b> tracerProvider,
            com.google.android.libraries.navigation.internal.agp.a<Boolean> enabledProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.q.a> modeProvider) {
        return new m_2(stateControllerProvider, eventBusProvider, speechControllerProvider, analyticsProvider, mapModelProvider, timerProvider, contextProvider, settingsProvider, sessionProvider, sessionSourceProvider, projectedModeControllerProvider, routeRequestProvider, executorProvider, cardListenerProvider, tracerProvider, enabledProvider, modeProvider);
    }

    /**
     * Declared return type is Object to match afs.f_2, so code holding an l_2 sees only Object and
     * needs a cast to use the result as an m_2. Each call goes through b() and returns a new m_2.
     */
    @Override
    public final Object a() {
        return b();
    }
}
