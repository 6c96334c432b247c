/*
 * Supplier that builds a new DelegatingLocationSource on each get, pulling a context and a clock
 * from their providers at that moment. Nothing is cached, so each get returns a distinct source,
 * and the static create method is the only way to construct the factory.
 */
package com.google.android.libraries.navigation.internal.simulatedlocation;

import android.content.Context;

import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class LocationSourceFactory implements Supplier {
    private final Provider<Context> contextProvider;
    private final Provider<Clock> clockProvider;

    private LocationSourceFactory(Provider<Context> contextProvider, Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    public static LocationSourceFactory create(Provider<Context> contextProvider, Provider<Clock> clockProvider) {
        return new LocationSourceFactory(contextProvider, clockProvider);
    }

    /**
     * Providers are resolved here rather than in the constructor, so each source uses the values
     * they return at call time.
     */
    private final DelegatingLocationSource buildLocationSource() {
        return newLocationSource(this.contextProvider.get(), this.clockProvider.get());
    }

    private static DelegatingLocationSource newLocationSource(Context context, Clock clock) {
        return new DelegatingLocationSource(context, clock);
    }

    @Override
    public final Object get() {
        return this.buildLocationSource();
    }
}
