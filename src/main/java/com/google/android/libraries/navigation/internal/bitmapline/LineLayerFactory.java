/*
 * Builds a MapViewComponent from a long list of collaborators and checks that each required
 * argument is non-null before the constructor runs. Arguments are evaluated left to right, so the
 * first null one decides the error message. Because every check runs before construction, a null
 * argument means no component is built at all. dataSupplier and keyProvider are passed through
 * without a check and may be null.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.gmm.map.api.model.x;
import com.google.android.libraries.navigation.internal.markers.p;
import com.google.android.libraries.navigation.internal.stroke.cc;
import com.google.android.libraries.navigation.internal.stroke.t;
import com.google.android.libraries.navigation.internal.qj.c;

import java.util.concurrent.Executor;

/**
 * Stateless holder for the static create method; no instance state exists.
 */
public final class LineLayerFactory {

    // enabled, supportsTilt, refreshable and isDynamic are not forwarded; fixed values are passed in their place.
    public static MapViewComponent create(Object key, String name, Resources resources, t style,
            com.google.android.libraries.navigation.internal.eq.g_2 options, Context context,
            com.google.android.libraries.navigation.internal.fm.r indoorCtrl, x position,
            com.google.android.libraries.navigation.internal.afr.a<com.google.android.apps.gmm.renderer.j_2> contextProvider, p taskRunner,
            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.he.p> lineSink,
            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.eq.a> overlay,
            com.google.android.libraries.navigation.internal.gp.i_2 motionInput, Context uiContext,
            com.google.android.libraries.navigation.internal.ml.d memory, c recorder,
            com.google.android.libraries.navigation.internal.eu.p settings,
            com.google.android.libraries.navigation.internal.tj.a clock,
            com.google.android.libraries.navigation.internal.ne.n_2 config,
            com.google.android.libraries.navigation.internal.oo.c listener,
            com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
            com.google.android.libraries.navigation.internal.qd.a profiler,
            com.google.android.libraries.navigation.internal.gs.b sessionState,
            com.google.android.libraries.navigation.internal.od.f_2 pref,
            com.google.android.libraries.navigation.internal.ek.a store,
            com.google.android.libraries.navigation.internal.gf.f_2 provider,
            com.google.android.libraries.navigation.internal.hh.a timestampSource,
            com.google.android.libraries.navigation.internal.oi.n_2 lineState,
            com.google.android.libraries.navigation.internal.aax.bf routeInfo,
            com.google.android.libraries.navigation.internal.aax.bf routeInfo2, Executor executor, Executor executor2,
            com.google.android.libraries.navigation.internal.aax.bf routeInfo3,
            com.google.android.libraries.navigation.internal.fz.bb canvasConfig,
            com.google.android.libraries.navigation.internal.fs.f_2 registry,
            com.google.android.libraries.navigation.internal.gj.a preparer, cc shaderConfig,
            com.google.android.libraries.navigation.internal.fh.i_2 dataSupplier,
            com.google.android.libraries.navigation.internal.zt.bt<Boolean> supplier,
            com.google.android.libraries.navigation.internal.zt.bt<Boolean> supplier2, boolean enabled, boolean supportsTilt,
            com.google.android.libraries.navigation.internal.eq.o_2 refreshable,
            com.google.android.libraries.navigation.internal.eq.n_2 visibilityPolicy,
            com.google.android.libraries.navigation.internal.hk.a dataFetcher, com.google.android.apps.gmm.map.api.model.w config2,
            boolean isDynamic, KeyProvider keyProvider) {
        // Each check index equals the parameter's 1-based position, so an error naming index 29
        // points at routeInfo. Positions 38 and 48 are forwarded unchecked, and positions 41, 42,
        // 43 and 47 are replaced by true, false, null and false. Those four, being fixed or
        // primitive, can never fail a check. Keep the indices in step with the parameter list when
        // adding or reordering parameters, or the messages will name the wrong argument.
        return new MapViewComponent(LineLayerFactory.requireArg(key, 1), LineLayerFactory.requireArg(name, 2), LineLayerFactory.requireArg(resources, 3), LineLayerFactory.requireArg(style, 4), LineLayerFactory.requireArg(options, 5), LineLayerFactory.requireArg(context, 6), LineLayerFactory.requireArg(indoorCtrl, 7), LineLayerFactory.requireArg(position, 8), LineLayerFactory.requireArg(contextProvider, 9), LineLayerFactory.requireArg(taskRunner, 10), LineLayerFactory.requireArg(lineSink, 11), LineLayerFactory.requireArg(overlay, 12), LineLayerFactory.requireArg(motionInput, 13), LineLayerFactory.requireArg(uiContext, 14), LineLayerFactory.requireArg(memory, 15), LineLayerFactory.requireArg(recorder, 16), LineLayerFactory.requireArg(settings, 17), LineLayerFactory.requireArg(clock, 18), LineLayerFactory.requireArg(config, 19), LineLayerFactory.requireArg(listener, 20), LineLayerFactory.requireArg(eventBus, 21), LineLayerFactory.requireArg(profiler, 22), LineLayerFactory.requireArg(sessionState, 23), LineLayerFactory.requireArg(pref, 24), LineLayerFactory.requireArg(store, 25), LineLayerFactory.requireArg(provider, 26), LineLayerFactory.requireArg(timestampSource, 27), LineLayerFactory.requireArg(lineState, 28), LineLayerFactory.requireArg(routeInfo, 29), LineLayerFactory.requireArg(routeInfo2, 30), LineLayerFactory.requireArg(executor, 31), LineLayerFactory.requireArg(executor2, 32), LineLayerFactory.requireArg(routeInfo3, 33), LineLayerFactory.requireArg(canvasConfig, 34), LineLayerFactory.requireArg(registry, 35), LineLayerFactory.requireArg(preparer, 36), LineLayerFactory.requireArg(shaderConfig, 37), dataSupplier, LineLayerFactory.requireArg(supplier, 39), LineLayerFactory.requireArg(supplier2, 40), true, false, null, LineLayerFactory.requireArg(visibilityPolicy, 44), LineLayerFactory.requireArg(dataFetcher, 45), LineLayerFactory.requireArg(config2, 46), false, keyProvider);
    }

    /**
     * Returns its argument unchanged when it is non-null, keeping its static type so that no call
     * site needs a cast. On null it throws NullPointerException with a message ending in the
     * index, for example "Argument index: 5" for options. The StringBuilder capacity is only an
     * initial size and grows if the message is longer.
     */
    private static <T> T requireArg(T t, int argumentIndex) {
        if (t == null) {
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(argumentIndex).toString());
        }
        return t;
    }
}
