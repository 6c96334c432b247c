/*
 * Holds the settings that the factory classes in this package read: resources, an optional map of
 * eq.c values by key, an optional override Context, an optional eu.r session source and a tag.
 * Several factories only call its static creators, which read no instance state, while
 * ContextFactory, ResultFactory, TaskFactory and ValueFactory call instance methods. Each instance
 * method that reads an optional field falls back to its arguments when that field is null. With a
 * session source set, resolveSession and createTask both draw on it; without one, they build from
 * their arguments instead.
 */
package com.google.android.libraries.navigation.internal.navengine;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.connectivity.ef;
import com.google.android.libraries.navigation.internal.connectivity.gb;
import com.google.android.libraries.navigation.internal.routing2.ed;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.bw;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ei;

import java.util.Iterator;
import java.util.Map;

public class NavigationModule {
    /**
     * May be null or empty; buildEntries then ignores it and binds its argument to x.BASE.
     */
    private final eg<com.google.android.apps.gmm.map.api.model.x, ? extends com.google.android.libraries.navigation.internal.eq.c> entriesByKey;
    /**
     * Created fresh in the constructor and never replaced; getDefaultValue reads its a field and
     * getStats its b field.
     */
    private final com.google.android.libraries.navigation.internal.lo.b defaults;
    public final Resources resources;
    /**
     * May be null; resolveContext then returns the caller's Context unchanged.
     */
    private final Context overrideContext;
    /**
     * May be null; resolveSession and createTask each pick their branch on whether it is set.
     */
    public final com.google.android.libraries.navigation.internal.eu.r sessionSource;
    public final String tag;

    public NavigationModule(Resources resources, eg<com.google.android.apps.gmm.map.api.model.x, ? extends com.google.android.libraries.navigation.internal.eq.c> map, com.google.android.libraries.navigation.internal.eq.d dataSource, Context context, com.google.android.libraries.navigation.internal.eu.r sessionSource, String tag) {
        this.resources = resources;
        this.entriesByKey = map;
        this.overrideContext = context;
        this.sessionSource = sessionSource;
        this.tag = tag;
        this.defaults = new com.google.android.libraries.navigation.internal.lo.b();
    }

    /**
     * Each call builds a new wx.d around a new op.x.b constructed with aq.MEMORY_MONITOR_THREAD,
     * so callers do not share one instance through this method.
     */
    static com.google.android.libraries.navigation.internal.wx.d createExecutor() {
        return new com.google.android.libraries.navigation.internal.wx.d(new com.google.android.libraries.navigation.internal.op.x.b(aq.MEMORY_MONITOR_THREAD));
    }

    /**
     * With a session source, returns its b() result and never reads configSettings; otherwise the
     * session comes from al.a.a(configSettings).
     */
    final com.google.android.libraries.navigation.internal.eu.p resolveSession(com.google.android.libraries.navigation.internal.ne.e_2 configSettings) {
        com.google.android.libraries.navigation.internal.eu.r source = this.sessionSource;
        if (source != null) {
            return source.b();
        }
        return com.google.android.libraries.navigation.internal.al.a.a(configSettings);
    }

    /**
     * Reads the same lo.b instance that getDefaultValue uses, created in the constructor.
     */
    final com.google.android.libraries.navigation.internal.gf.d getStats() {
        return this.defaults.b;
    }

    final com.google.android.libraries.navigation.internal.eq.c getDefaultValue() {
        return this.defaults.a;
    }

    /**
     * Creates a new dr.b per call from the Context given; no override context is applied here.
     */
    public static com.google.android.libraries.navigation.internal.dr.c createLoader(Context context) {
        return new com.google.android.libraries.navigation.internal.dr.b(context);
    }

    /**
     * With a session source, returns a RunnableAdapter over it and ignores paramsFetchRequest;
     * otherwise returns a TaskRunnable whose run() calls paramsFetchRequest.b().
     */
    final Runnable createTask(com.google.android.libraries.navigation.internal.nf.j_2 paramsFetchRequest) {
        com.google.android.libraries.navigation.internal.eu.r source = this.sessionSource;
        if (source != null) {
            return RunnableAdapter.create(source);
        }
        return TaskRunnable.wrap(paramsFetchRequest);
    }

    /**
     * Returns a new qr.g_2 on each call, exposed as qr.d.
     */
    public static com.google.android.libraries.navigation.internal.qr.d createStrategy() {
        return new com.google.android.libraries.navigation.internal.qr.g_2();
    }

    /**
     * Each configured entry keeps its key and has its value wrapped by bw.a and then mv.a.a;
     * cachedData is read only on the fallback path. Example: a map {A→v1, B→v2} yields two entries
     * built from v1 and v2, with cachedData unused; a null map yields a single entry built from
     * cachedData.
     */
    final Map<com.google.android.apps.gmm.map.api.model.x, com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.eq.c>> buildEntries(com.google.android.libraries.navigation.internal.eq.c cachedData) {
        eg<com.google.android.apps.gmm.map.api.model.x, ? extends com.google.android.libraries.navigation.internal.eq.c> map = this.entriesByKey;
        // The null check comes first, so a module built without a map never calls isEmpty on it.
        if (map != null && !map.isEmpty()) {
            ei mapBuilder = new ei<>();
            // Walks entriesByKey, the same map just checked through the local copy, adding one
            // builder entry per key.
            Iterator<? extends Map.Entry<com.google.android.apps.gmm.map.api.model.x, ? extends com.google.android.libraries.navigation.internal.eq.c>> it = this.entriesByKey.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<com.google.android.apps.gmm.map.api.model.x, ? extends com.google.android.libraries.navigation.internal.eq.c> next = it.next();
                mapBuilder.a(next.getKey(), com.google.android.libraries.navigation.internal.mv.a.a(bw.a(next.getValue())));
            }
            return mapBuilder.a();
        }
        // Without configured entries, the given value is bound to the BASE key only.
        return eg.a(com.google.android.apps.gmm.map.api.model.x.BASE, com.google.android.libraries.navigation.internal.mv.a.a(bw.a(cachedData)));
    }

    /**
     * The ContextProvider is wrapped by bw.a; oo.d.a(context) runs only when that provider's a()
     * is invoked, not during this call.
     */
    static com.google.android.libraries.navigation.internal.na.ag createManager(Context context, com.google.android.libraries.navigation.internal.pb.a versionInfo) {
        return new com.google.android.libraries.navigation.internal.na.ag(com.google.android.libraries.navigation.internal.oo.d.b(), versionInfo.c(), bw.a(new ContextProvider(context)));
    }

    /**
     * channelSource is used twice: its a() result is the first constructor argument and the source
     * itself is the last.
     */
    static com.google.android.libraries.navigation.internal.nd.j_2 createController(com.google.android.libraries.navigation.internal.na.q channelSource, com.google.android.libraries.navigation.internal.nd.k_2 channelFactory, com.google.android.libraries.navigation.internal.mo.g_2 eventBus, com.google.android.libraries.navigation.internal.od.f_2 prefStore, Runnable runnable) {
        return new com.google.android.libraries.navigation.internal.nd.j_2(channelSource.a(), channelFactory, eventBus, prefStore, runnable, channelSource);
    }

    /**
     * Forwards every argument unchanged, but na.e_2.a takes prefStore and sessionController before
     * context, so the order differs from this signature.
     */
    static com.google.android.libraries.navigation.internal.na.e_2 createEngine(Context context, com.google.android.libraries.navigation.internal.od.f_2 prefStore, com.google.android.libraries.navigation.internal.mz.a sessionController, com.google.android.libraries.navigation.internal.pb.c versionSource, com.google.android.libraries.navigation.internal.pb.a versionInfo, ed config, com.google.android.libraries.navigation.internal.mn.e_2 connectivityMonitor, String name, com.google.android.libraries.navigation.internal.r.a asyncStringLookup, com.google.android.libraries.navigation.internal.agp.a<gb> gbProvider, com.google.android.libraries.navigation.internal.nm.b monitor, com.google.android.libraries.navigation.internal.agp.a<ef> efProvider, com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.acq.h_2>> optionalProvider, com.google.android.libraries.navigation.internal.nl.a tracker) {
        return com.google.android.libraries.navigation.internal.na.e_2.a(prefStore, sessionController, context, versionSource, versionInfo, config, connectivityMonitor, name, asyncStringLookup, gbProvider, monitor, efProvider, optionalProvider, tracker);
    }

    /**
     * Example: with an override set, any passed Context, null included, is replaced by the
     * override; without one, the passed Context is returned as is.
     */
    final Context resolveContext(Context context) {
        Context override = this.overrideContext;
        return override != null ? override : context;
    }
}
