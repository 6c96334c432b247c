/*
 * Supplies a new ExecutorRegistryClient on each get, wrapping the ExecutorRegistry that the stored
 * provider returns at that moment.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.inject.Supplier;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class ExecutorRegistryClientFactory implements Supplier {
    private final Provider<ExecutorRegistry> provider;

    private ExecutorRegistryClientFactory(Provider<ExecutorRegistry> provider) {
        this.provider = provider;
    }

    /**
     * Stores the provider without calling it, so the registry is fetched only when get runs.
     */
    public static ExecutorRegistryClientFactory create(Provider<ExecutorRegistry> provider) {
        return new ExecutorRegistryClientFactory(provider);
    }

    private final ExecutorRegistryClient provideExecutorRegistryClient() {
        return newExecutorRegistryClient(this.provider.get());
    }

    private static ExecutorRegistryClient newExecutorRegistryClient(ExecutorRegistry executorRegistry) {
        return new ExecutorRegistryClient(executorRegistry);
    }

    @Override
    public final Object get() {
        // Returns the client as Object to satisfy Supplier, so callers must cast it.
        return this.provideExecutorRegistryClient();
    }
}
