/*
 * Extends f_2 with a single jr.d delegate that is exposed through the jr.a interface. Subclasses
 * install the delegate with c(), which first hands it to the inherited a() and only then stores
 * it. So G() returns null until c() has been called, and afterwards returns the last delegate
 * installed.
 */
package com.google.android.libraries.navigation.internal.jq;

import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.Executor;

public class o_2<T extends com.google.android.libraries.navigation.internal.vu.af> extends f_2<T>
        implements com.google.android.libraries.navigation.internal.jr.a {
    private com.google.android.libraries.navigation.internal.jr.d s;

    protected o_2(T model, Context context, com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
            com.google.android.libraries.navigation.internal.ne.e_2 configSettings,
            com.google.android.libraries.navigation.internal.uw.b speechController, Resources resources,
            com.google.android.libraries.navigation.internal.tj.a clock,
            com.google.android.libraries.navigation.internal.pv.m_2 session,
            com.google.android.libraries.navigation.internal.pv.h_2 controllerSource,
            com.google.android.libraries.navigation.internal.aax.bf request, Executor executor, f_2.a binding,
            boolean enabled, long durationMillis,
            com.google.android.libraries.navigation.internal.q.a options) {
        // All constructor arguments pass straight to f_2; s stays null until c() is called.
        super(model, context, eventBus, configSettings, speechController, resources, clock, session, controllerSource,
                request, executor, binding, enabled, durationMillis, options);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.jr.d G() {
        return s;
    }

    protected final void c(com.google.android.libraries.navigation.internal.jr.d delegate) {
        a(delegate);
        this.s = delegate;
    }
}
