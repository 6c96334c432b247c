/*
 * Builds Preferences objects from two providers, one for the Application and one for the EventBus.
 * It is created through the static create method, and each call to a() asks both providers for a
 * value and constructs a new Preferences from them.
 */
package com.google.android.libraries.navigation.internal.vp;

import android.app.Application;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.mo.EventBus;

public final class TrackerFactory implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<EventBus> eventBusProvider;

    private TrackerFactory(com.google.android.libraries.navigation.internal.agp.a<Application> provider,
            com.google.android.libraries.navigation.internal.agp.a<EventBus> provider2) {
        this.applicationProvider = provider;
        this.eventBusProvider = provider2;
    }

    /**
     * The only way to get an instance, since the constructor is private; it stores the providers
     * without reading them.
     */
    public static TrackerFactory create(com.google.android.libraries.navigation.internal.agp.a<Application> provider,
            com.google.android.libraries.navigation.internal.agp.a<EventBus> provider2) {
        return new TrackerFactory(provider, provider2);
    }

    /**
     * Reads both providers on every call, so every instance returned is new.
     */
    private final Preferences get() {
        return newInstance(this.applicationProvider.a(), this.eventBusProvider.a());
    }

    private static Preferences newInstance(Application application, EventBus eventBus) {
        return new Preferences(application, eventBus);
    }

    /**
     * Returns the Preferences typed as Object, as the interface method requires.
     */
    @Override
    public final Object a() {
        return get();
    }
}
