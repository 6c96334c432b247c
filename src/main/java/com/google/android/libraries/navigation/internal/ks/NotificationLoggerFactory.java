/*
 * Builds a new NotificationLogger on every a() call from four providers, which are queried at
 * build time rather than when the factory is made. The private constructor leaves create as the
 * only way to get a factory.
 */
package com.google.android.libraries.navigation.internal.ks;

import android.app.Application;

public final class NotificationLoggerFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * The four type parameters differ, so a swapped argument in create fails to compile.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kn.c> cancellerProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kc.c> clientProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kt.f_2> dispatcherProvider;

    private NotificationLoggerFactory(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kc.c> clientProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kt.f_2> dispatcherProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kn.c> cancellerProvider) {
        this.applicationProvider = applicationProvider;
        this.clientProvider = clientProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.cancellerProvider = cancellerProvider;
    }

    public static NotificationLoggerFactory create(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kc.c> clientProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kt.f_2> dispatcherProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kn.c> cancellerProvider) {
        return new NotificationLoggerFactory(applicationProvider, clientProvider, dispatcherProvider, cancellerProvider);
    }

    /**
     * Providers are queried left to right, application first and canceller last, and each call
     * gets whatever the providers return at that moment.
     */
    private final NotificationLogger createLogger() {
        return newLogger(this.applicationProvider.a(), this.clientProvider.a(), this.dispatcherProvider.a(), this.cancellerProvider.a());
    }

    /**
     * Argument positions mirror the NotificationLogger constructor: application, pending intent
     * factory, dispatcher, canceller; the parameter named statusListener fills the canceller slot.
     */
    private static NotificationLogger newLogger(Application application,
            com.google.android.libraries.navigation.internal.kc.c pendingIntentFactory,
            com.google.android.libraries.navigation.internal.kt.f_2 eventDispatcher,
            com.google.android.libraries.navigation.internal.kn.c statusListener) {
        return new NotificationLogger(application, pendingIntentFactory, eventDispatcher, statusListener);
    }

    /**
     * Declared to return Object, so callers cast the result; no instance is cached between calls.
     */
    @Override
    public final Object a() {
        return createLogger();
    }
}
