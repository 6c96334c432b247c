/*
 * Supplies the ExecutorManager. Each call to a() pulls an Android Context and a Clock from the
 * stored providers and hands them to ExecutorManagerFactory.create, returning the result of j_2.b
 * on it.
 */
package com.google.android.libraries.navigation.internal.factories;

import android.content.Context;

import com.google.android.libraries.navigation.internal.executor.ExecutorManager;
import com.google.android.libraries.navigation.internal.executor.ExecutorManagerFactory;
import com.google.android.libraries.navigation.internal.clock.Clock;

/** A provider for the {@link ExecutorManager}. */
public final class ContextExecutorProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

    private final com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider;
    /**
     * Despite the config name, this supplies the Clock passed to the factory.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Clock> configProvider;

    private ContextExecutorProvider(
            com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
            com.google.android.libraries.navigation.internal.agp.a<Clock> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ContextExecutorProvider create(
            com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
            com.google.android.libraries.navigation.internal.agp.a<Clock> configProvider) {
        return new ContextExecutorProvider(contextProvider, configProvider);
    }

    @Override
    public final Object a() {
        // Both providers are read on every call, and this class caches neither the manager nor its
        // inputs.
        return provideExecutorManager(contextProvider.a(), configProvider.a());
    }

    /**
     * This is public and static, so code that already has a Context and a Clock can build a
     * manager without creating this provider.
     */
    public static ExecutorManager provideExecutorManager(Context context, Clock config) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(ExecutorManagerFactory.create(context, config));
    }
}
