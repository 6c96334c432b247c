/*
 * Lazily builds one map engine and one d holder per process, and hands the same instances to every
 * later caller. getEngine and getHolder are synchronized on the class, so racing first calls
 * create only one instance, and the arguments of any call after the first are ignored.
 * createEngine gives the engine builder a ContextWithLoader around the caller's context, so the
 * engine loads classes through this class's loader and reads resources from displayInfo.b(). The
 * StrictMode.ThreadPolicy returned by q.b() is handed back to q.a once the engine exists.
 */
package com.google.android.libraries.navigation.internal.mapview;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.StrictMode;

import com.google.android.libraries.navigation.internal.acd.l_2;
import com.google.android.libraries.navigation.internal.acd.q;
import com.google.android.libraries.navigation.internal.camera.ay;
import com.google.android.libraries.navigation.internal.camera.f_2;
import com.google.android.libraries.navigation.internal.mapview.b;
import com.google.android.libraries.navigation.internal.mapview.d;
import com.google.android.libraries.navigation.internal.mapview3.g_2;
import com.google.android.libraries.navigation.internal.navengine.i_2;
import com.google.android.libraries.navigation.internal.metrics.z;

/**
 * Factory that creates engines.
 */
final class EngineFactory {

    private static g_2 sharedEngine;

    private static d sharedHolder;

    public static synchronized g_2 getEngine(
            ay displayInfo, f_2 tileConfig) {
        // Checked under the class lock, so the engine is built at most once; displayInfo and
        // tileConfig only matter on this first call.
        if (sharedEngine == null) {
            sharedEngine = createEngine(displayInfo, tileConfig);
        }
        return sharedEngine;
    }

    private static synchronized g_2 createEngine(
            ay displayInfo,
            f_2 tileConfig) {
        // The policy obtained here goes back to q.a only after i_2.a returns, so all engine
        // construction runs between the two calls.
        StrictMode.ThreadPolicy oldThreadPolicy = q.b();
        g_2 ret = i_2.a(
                displayInfo.a,
                displayInfo.a.getPackageName(),
                displayInfo.b(),
                new b(tileConfig.g),
                new z(),
                false,
                null,
                null,
                new ContextWithLoader(displayInfo),
                null,
                null,
                null,
                null,
                tileConfig.i,
                null,
                new NoOpEngineListener());
        q.a(oldThreadPolicy);
        return ret;
    }

    public static synchronized d getHolder(f_2 config) {
        // Same lazy pattern as getEngine: config is applied through sharedHolder.a only when the
        // holder is first made, and configs passed later are ignored.
        if (sharedHolder == null) {
            sharedHolder = new d();
            sharedHolder.a(config);
        }
        return sharedHolder;
    }

    static class ContextWithLoader extends ContextWrapper {

        private final ay contextManager;
        private final ClassLoader classLoader;

        public ContextWithLoader(ay contextManager) {
            // Uses the loader that loaded this class, not the loader of the wrapped context.
            this(contextManager, ContextWithLoader.class.getClassLoader());
        }

        @Override
        public ClassLoader getClassLoader() {
            return classLoader;
        }

        @Override
        public Resources getResources() {
            return contextManager.b();
        }

        private ContextWithLoader(ay contextManager, ClassLoader classLoader) {
            // The base context is contextManager.a, the same context the engine receives as its
            // first argument.
            super(l_2.b(contextManager, "contextManager").a);
            this.contextManager = contextManager;
            this.classLoader = l_2.b(classLoader, "classLoader");
        }

        /**
         * Returning this instead of the wrapped context's application context keeps the class
         * loader and resources overrides in effect for code that switches to the application
         * context.
         */
        @Override
        public Context getApplicationContext() {
            // Reports this wrapper itself as the application context.
            return this;
        }
    }
}
