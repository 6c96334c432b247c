/*
 * Builds v instances for a vu.v model from thirteen shared dependencies held as providers. Each
 * provider is null-checked when the factory is made, and its value is fetched and checked again on
 * every build. The model is checked first, so a null model fails before any provider is called.
 * Every fetched value, including the va.b cache, is passed to v.
 */
package com.google.android.libraries.navigation.internal.jq;

import android.content.Context;

import java.util.concurrent.Executor;

public final class u {
    /**
     * Provider fields are resolved on demand, once per call to a(vu.v, long).
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> a;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> b;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.b> c;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> d;
    private final com.google.android.libraries.navigation.internal.agp.a<Context> e;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> f;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> g;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> h;
    private final com.google.android.libraries.navigation.internal.agp.a<Executor> i;
    private final com.google.android.libraries.navigation.internal.agp.a<f_2.a> j;
    private final com.google.android.libraries.navigation.internal.agp.a<Boolean> k;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.q.a> l;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.va.b> m;

    public u(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> configSettingsProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uw.b> speechControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
            com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> sessionProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> controllerSourceProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> requestProvider,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.agp.a<f_2.a> bindingProvider,
            com.google.android.libraries.navigation.internal.agp.a<Boolean> flagProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.q.a> optionsProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.va.b> cacheProvider) {
        // Indices 1 to 13 follow the parameter order; for example a null cacheProvider throws with
        // index 13.
        a = a(eventBusProvider, 1);
        b = a(configSettingsProvider, 2);
        c = a(speechControllerProvider, 3);
        d = a(clockProvider, 4);
        e = a(contextProvider, 5);
        f = a(sessionProvider, 6);
        g = a(controllerSourceProvider, 7);
        h = a(requestProvider, 8);
        i = a(executorProvider, 9);
        j = a(bindingProvider, 10);
        k = a(flagProvider, 11);
        l = a(optionsProvider, 12);
        m = a(cacheProvider, 13);
    }

    // The time argument is not used; the created instance always gets 6000 ms.
    public final v a(com.google.android.libraries.navigation.internal.vu.v model, long durationMillis) {
        // Arguments are evaluated left to right, so the model is checked first (index 1), then
        // providers a through m with indices 3 to 15. Index 2 is never reported, because the
        // duration is a primitive and is not checked. For example a null value from the executor
        // provider i yields index 11. The Boolean from k is checked before unboxing (index 13).
        return new v(a(model, 1), 6000L, a(a.a(), 3),
                a(b.a(), 4), a(c.a(), 5), a(d.a(), 6), a(e.a(), 7), a(f.a(), 8), a(g.a(), 9), a(h.a(), 10),
                a(i.a(), 11), a(j.a(), 12), a(k.a(), 13).booleanValue(), a(this.l.a(), 14), a(m.a(), 15));
    }

    /**
     * Returns the value unchanged when it is non-null, so each check sits inline in the
     * constructor call; the index only labels the exception.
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
