/*
 * Builds a new NotificationEventDispatcher each time a() is called, from seven injected providers.
 * The providers are held, not resolved, at construction. createDispatcher queries every one of
 * them on each call, so a provider that returns fresh objects yields a dispatcher with fresh
 * dependencies each time. The static create method is the only way to get a factory, since the
 * constructor is private.
 */
package com.google.android.libraries.navigation.internal.ks;

import com.google.android.libraries.navigation.internal.clientparams.j_2;
import com.google.android.libraries.navigation.internal.logging.m_2;

public final class NotificationEventDispatcherFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * Each provider's type parameter differs, so passing them to create in the wrong order fails
     * to compile rather than miswiring the dispatcher.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<j_2> configProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> impressionProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<m_2> loggerProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.lb.c> registryProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kb.c> resourceProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kh.b> trackerProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> visualElementProvider;

    private NotificationEventDispatcherFactory(com.google.android.libraries.navigation.internal.agp.a<m_2> loggerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> impressionProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> visualElementProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kh.b> trackerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.lb.c> registryProvider,
            com.google.android.libraries.navigation.internal.agp.a<j_2> configProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kb.c> resourceProvider) {
        this.loggerProvider = loggerProvider;
        this.impressionProvider = impressionProvider;
        this.visualElementProvider = visualElementProvider;
        this.trackerProvider = trackerProvider;
        this.registryProvider = registryProvider;
        this.configProvider = configProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Argument order here matches the constructor and newDispatcher: logger, impression, visual
     * element, tracker, registry, config, resource.
     */
    public static NotificationEventDispatcherFactory create(com.google.android.libraries.navigation.internal.agp.a<m_2> loggerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.h_2> impressionProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> visualElementProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kh.b> trackerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.lb.c> registryProvider,
            com.google.android.libraries.navigation.internal.agp.a<j_2> configProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kb.c> resourceProvider) {
        return new NotificationEventDispatcherFactory(loggerProvider, impressionProvider, visualElementProvider, trackerProvider, registryProvider, configProvider, resourceProvider);
    }

    /**
     * Java evaluates the arguments left to right, so the providers are asked in parameter order,
     * logger first and resource last. A provider that throws stops the build before later
     * providers are queried.
     */
    private final NotificationEventDispatcher createDispatcher() {
        return newDispatcher(this.loggerProvider.a(), this.impressionProvider.a(), this.visualElementProvider.a(), this.trackerProvider.a(), this.registryProvider.a(), this.configProvider.a(), this.resourceProvider.a());
    }

    /**
     * Static and separate from provider lookup, so construction takes plain values; the parameter
     * names differ from the field names, but the positions line up with the dispatcher
     * constructor.
     */
    private static NotificationEventDispatcher newDispatcher(m_2 session,
            com.google.android.libraries.navigation.internal.pv.h_2 controllerSource,
            com.google.android.libraries.navigation.internal.qj.c sessionRecorder,
            com.google.android.libraries.navigation.internal.kh.b pointListenerFactory,
            com.google.android.libraries.navigation.internal.lb.c chimeRegistry, j_2 paramsFetchRequest,
            com.google.android.libraries.navigation.internal.kb.c resourceCache) {
        return new NotificationEventDispatcher(session, controllerSource, sessionRecorder, pointListenerFactory, chimeRegistry, paramsFetchRequest, resourceCache);
    }

    /**
     * Declared to return Object, so callers cast the result; every call returns a distinct
     * dispatcher, never a cached one.
     */
    @Override
    public final Object a() {
        return createDispatcher();
    }
}
