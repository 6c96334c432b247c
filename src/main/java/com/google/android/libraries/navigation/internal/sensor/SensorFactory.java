/*
 * Builds SensorController instances on demand through the f_2 interface: create stores three
 * objects, and each call to a() reads a value from each by calling its a() and constructs a new
 * controller, so no controller is cached or shared between calls.
 */
package com.google.android.libraries.navigation.internal.sensor;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.mo.g_2;

public final class SensorFactory implements f_2
{
    private final com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<g_2> observerProvider;

    /**
     * Private, so instances come only from create.
     */
    private SensorFactory(final com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
            final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
            final com.google.android.libraries.navigation.internal.agp.a<g_2> observerProvider) {
        super();
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.observerProvider = observerProvider;
    }

    public static SensorFactory create(final com.google.android.libraries.navigation.internal.agp.a<Context> provider,
            final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> provider2,
            final com.google.android.libraries.navigation.internal.agp.a<g_2> provider3) {
        return new SensorFactory(provider, provider2, provider3);
    }

    private final SensorController build() {
        // Values are read in context, clock, event-bus order on every call and never at
        // construction, so each controller gets whatever the three objects return at that moment.
        return createController(this.contextProvider.a(), this.clockProvider.a(), this.observerProvider.a());
    }

    private static SensorController createController(final Context context, final com.google.android.libraries.navigation.internal.tj.a clock, final g_2 eventBus) {
        return new SensorController(context, clock, eventBus);
    }

    @Override
    public final Object a() {
        return this.build();
    }
}
