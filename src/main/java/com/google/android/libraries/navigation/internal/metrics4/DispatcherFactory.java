/*
 * Builds a SnapshotDispatcher on demand from three injected providers: the Android Context, the
 * set of metrics sources and the set of transmitters. Each call to get reads all three providers
 * again and constructs a new dispatcher, so nothing is cached between calls. Callers receive the
 * dispatcher as a plain Object and must cast it.
 */
package com.google.android.libraries.navigation.internal.metrics4;

import android.content.Context;

import com.google.android.libraries.navigation.internal.di.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;

import java.util.Set;

public final class DispatcherFactory implements Supplier {
    private final Provider<Context> contextProvider;

    private final Provider<Set<MetricsSource>> sourcesProvider;

    private final Provider<Set<Transmitter>> transmittersProvider;

    private DispatcherFactory(Provider<Context> contextProvider,
                              Provider<Set<MetricsSource>> sourcesProvider,
                              Provider<Set<Transmitter>> transmittersProvider) {
        this.contextProvider = contextProvider;
        this.sourcesProvider = sourcesProvider;
        this.transmittersProvider = transmittersProvider;
    }

    public static DispatcherFactory create(Provider<Context> contextProvider,
                                           Provider<Set<MetricsSource>> sourcesProvider,
                                           Provider<Set<Transmitter>> transmittersProvider) {
        return new DispatcherFactory(contextProvider, sourcesProvider, transmittersProvider);
    }

    /**
     * Providers are read in argument order: context, sources, transmitters. The context must be an
     * Application, because the dispatcher's constructor casts it.
     */
    private SnapshotDispatcher build() {
        return newDispatcher(this.contextProvider.get(),
                this.sourcesProvider.get(),
                this.transmittersProvider.get());
    }

    private static SnapshotDispatcher newDispatcher(Context context, Set<MetricsSource> sources, Set<Transmitter> transmitters) {
        return new SnapshotDispatcher(context, sources, transmitters);
    }

    @Override
    public final Object get() {
        return this.build();
    }
}
