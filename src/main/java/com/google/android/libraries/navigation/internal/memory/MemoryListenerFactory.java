/*
 * Injection factory that makes a new MemoryListener on every get(). The Context is resolved at
 * that moment, but the MemoryConfigurations provider is handed over unresolved.
 */
package com.google.android.libraries.navigation.internal.memory;

import android.content.Context;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class MemoryListenerFactory implements Factory {
    private final Provider<MemoryConfigurations> memoryConfigurations;
    private final Provider<Context> context;

    private MemoryListenerFactory(Provider<MemoryConfigurations> memoryConfigurationsProvider, Provider<Context> contextProvider) {
        this.memoryConfigurations = memoryConfigurationsProvider;
        this.context = contextProvider;
    }

    @Override
    public final Object get() {
        return this.provide();
    }

    private final MemoryListener provide() {
        return MemoryListenerFactory.createInstance(this.memoryConfigurations, this.context.get());
    }

    /**
     * The only way to obtain the factory, since the constructor is private.
     */
    public static MemoryListenerFactory create(Provider<MemoryConfigurations> memoryConfigurationsProvider, Provider<Context> contextProvider) {
        return new MemoryListenerFactory(memoryConfigurationsProvider, contextProvider);
    }

    private static MemoryListener createInstance(Provider<MemoryConfigurations> memoryConfigurationsProvider, Context context) {
        return new MemoryListener(memoryConfigurationsProvider, context);
    }
}
