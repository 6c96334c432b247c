/*
 * Factory, exposed through f_2.a(), that builds a new FlushScheduler on each call. The executor is
 * taken from its provider at build time. The LoggingConfig provider is handed on unresolved, so
 * the flush interval is read only when the scheduler starts its task.
 */
package com.google.android.libraries.navigation.internal.eventlog;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;

public final class FlushSchedulerProvider implements f_2 {
    private final a<bf> executorProvider;
    private final a<LoggingConfig> configProvider;

    private FlushSchedulerProvider(a<bf> executorProvider, a<LoggingConfig> configProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
    }

    public static FlushSchedulerProvider create(a<bf> executorProvider, a<LoggingConfig> configProvider) {
        return new FlushSchedulerProvider(executorProvider, configProvider);
    }

    private final FlushScheduler newFlushScheduler() {
        return newScheduler(this.executorProvider.a(), this.configProvider);
    }

    private static FlushScheduler newScheduler(bf executor, a<LoggingConfig> configProvider) {
        return new FlushScheduler(executor, configProvider);
    }

    @Override
    public final Object a() {
        // Returns a fresh scheduler each time; no instance is cached here.
        return newFlushScheduler();
    }
}
