/*
 * Injection factory that builds a RequestQueue from four providers: preferences, configuration, a
 * SessionRecorder and an Executor. create stores the providers. Each get resolves all four in that
 * order and constructs a new RequestQueue, so every call yields a separate queue and nothing is
 * cached here.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

import java.util.concurrent.Executor;

public final class RequestQueueFactory implements Factory {
    private final Provider<PrefStore> prefStoreProvider;
    private final Provider<ConfigProvider> configProvider;
    private final Provider<SessionRecorder> sessionRecorderProvider;
    private final Provider<Executor> executorProvider;

    private RequestQueueFactory(Provider<PrefStore> prefStoreProvider, Provider<ConfigProvider> configProvider, Provider<SessionRecorder> sessionRecorderProvider, Provider<Executor> executorProvider) {
        this.prefStoreProvider = prefStoreProvider;
        this.configProvider = configProvider;
        this.sessionRecorderProvider = sessionRecorderProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Sole entry point, because the constructor is private. The argument order is prefs, config,
     * recorder, executor, and it matches the constructor.
     */
    public static RequestQueueFactory create(Provider<PrefStore> prefStoreProvider, Provider<ConfigProvider> configProvider, Provider<SessionRecorder> sessionRecorderProvider, Provider<Executor> executorProvider) {
        return new RequestQueueFactory(prefStoreProvider, configProvider, sessionRecorderProvider, executorProvider);
    }

    private final RequestQueue build() {
        // Providers are resolved when get runs, not when the factory is built, so a provider that
        // returns different objects gives each queue its own dependencies.
        return newQueue(this.prefStoreProvider.get(), this.configProvider.get(), this.sessionRecorderProvider.get(), this.executorProvider.get());
    }

    private static RequestQueue newQueue(PrefStore prefStore, ConfigProvider configProvider, SessionRecorder sessionRecorder, Executor executor) {
        return new RequestQueue(prefStore, configProvider, sessionRecorder, executor);
    }

    @Override
    public final Object get() {
        return build();
    }
}
