/*
 * Injection factory producing a new MemoryMonitor on each get(). The Executor, BaseTrimmer and
 * Clock providers are resolved at that call, while the DebugMemoryConfigurations provider is
 * passed on unresolved.
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

public final class MemoryMonitorFactory implements Factory {
    private final Provider<DebugMemoryConfigurations> configurationsProvider;
    private final Provider<Executor> executorProvider;
    /**
     * Supplies the BaseTrimmer handed to MemoryMonitor as its callback argument.
     */
    private final Provider<BaseTrimmer> callbackProvider;
    /**
     * Supplies the Clock given to MemoryMonitor.
     */
    private final Provider<Clock> loggerProvider;

    private MemoryMonitorFactory(Provider<DebugMemoryConfigurations> configurationsProvider, Provider<Executor> executorProvider, Provider<BaseTrimmer> callbackProvider, Provider<Clock> loggerProvider) {
        this.configurationsProvider = configurationsProvider;
        this.executorProvider = executorProvider;
        this.callbackProvider = callbackProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        return this.provideInstance();
    }

    private final MemoryMonitor provideInstance() {
        // Java evaluates arguments left to right, so the providers are resolved in order:
        // executor, then callback, then clock.
        return MemoryMonitorFactory.createInstance(this.configurationsProvider, this.executorProvider.get(), this.callbackProvider.get(), this.loggerProvider.get());
    }

    /**
     * Static entry point; the constructor is private, and no provider is resolved until get().
     */
    public static MemoryMonitorFactory create(Provider<DebugMemoryConfigurations> configurationsProvider, Provider<Executor> executorProvider, Provider<BaseTrimmer> callbackProvider, Provider<Clock> loggerProvider) {
        return new MemoryMonitorFactory(configurationsProvider, executorProvider, callbackProvider, loggerProvider);
    }

    private static MemoryMonitor createInstance(Provider<DebugMemoryConfigurations> configurationsProvider, Executor executor, BaseTrimmer baseTrimmer, Clock clock) {
        return new MemoryMonitor(configurationsProvider, executor, baseTrimmer, clock);
    }
}
