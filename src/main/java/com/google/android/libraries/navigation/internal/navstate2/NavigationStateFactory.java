/*
 * Supplier that assembles a DirectionsStore from six providers: on each get it pulls the resolver,
 * context, both executors and clock, wraps the RestrictionCheck provider with Providers.lazy, and
 * passes all of them to the DirectionsStore constructor. Every call yields a new store, though
 * those stores still share the static snapshot cache in DirectionsStore.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.cache.ObjectResolver;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.vehicle2.RestrictionCheck;

import java.util.concurrent.Executor;

public final class NavigationStateFactory implements Supplier {
    private final Provider<Clock> clockProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Executor> executorProvider;
    /**
     * Same type as executorProvider, so swapping the two in create, the constructor or
     * createNavigationState would still compile; in every parameter list here executor comes
     * before backgroundExecutor.
     */
    private final Provider<Executor> backgroundExecutorProvider;
    private final Provider<RestrictionCheck> listenerProvider;
    private final Provider<ObjectResolver> storageProvider;

    @Override // com.google.android.libraries.navigation.internal.factory.Supplier
    public Object get() {
        return buildNavigationState();
    }

    private DirectionsStore buildNavigationState() {
        // Only the listener is passed as a Lazy rather than resolved here, which matches
        // DirectionsStore obtaining it just when storing a route.
        return createNavigationState(storageProvider.get(), contextProvider.get(), executorProvider.get(), backgroundExecutorProvider.get(), Providers.lazy(listenerProvider), clockProvider.get());
    }

    private NavigationStateFactory(Provider<ObjectResolver> storage, Provider<Context> context, Provider<Executor> executor, Provider<Executor> backgroundExecutor, Provider<RestrictionCheck> listener, Provider<Clock> clock) {
        this.storageProvider = storage;
        this.contextProvider = context;
        this.executorProvider = executor;
        this.backgroundExecutorProvider = backgroundExecutor;
        this.listenerProvider = listener;
        this.clockProvider = clock;
    }

    /**
     * The only way to obtain the factory; arguments follow the storage, context, executor,
     * background executor, listener, clock order of the private constructor.
     */
    public static NavigationStateFactory create(Provider<ObjectResolver> storage, Provider<Context> context, Provider<Executor> executor, Provider<Executor> backgroundExecutor, Provider<RestrictionCheck> listener, Provider<Clock> clock) {
        return new NavigationStateFactory(storage, context, executor, backgroundExecutor, listener, clock);
    }

    private static DirectionsStore createNavigationState(ObjectResolver storage, Context context, Executor executor, Executor backgroundExecutor, Lazy<RestrictionCheck> listener, Clock clock) {
        return new DirectionsStore(storage, context, executor, backgroundExecutor, listener, clock);
    }
}
