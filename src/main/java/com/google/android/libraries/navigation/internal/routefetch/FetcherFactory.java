/*
 * Supplies FetcherWrapper instances through the a() method of f_2. Each a() call reads
 * configProvider and schedulerProvider through their a() methods and builds a new FetcherWrapper.
 * That wrapper then puts fetchers behind RetryingFetcher using this connectivity monitor and
 * executor registry.
 */
package com.google.android.libraries.navigation.internal.routefetch;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.devicestatus.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;

public final class FetcherFactory implements f_2 {
    
    private final com.google.android.libraries.navigation.internal.agp.a<ConnectivityMonitor> configProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> schedulerProvider;
    
    private FetcherFactory(com.google.android.libraries.navigation.internal.agp.a<ConnectivityMonitor> configProvider,
            com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> schedulerProvider) {
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
    }
    
    /**
     * The constructor is private, so this is the only way to make one; it just stores both fields.
     */
    public static FetcherFactory createProvider(com.google.android.libraries.navigation.internal.agp.a<ConnectivityMonitor> configProvider,
            com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> schedulerProvider) {
        return new FetcherFactory(configProvider, schedulerProvider);
    }
    
    private final FetcherWrapper provide() {
        return newInstance(configProvider.a(), schedulerProvider.a());
    }
    
    private static FetcherWrapper newInstance(ConnectivityMonitor config,
            ExecutorRegistry scheduler) {
        return new FetcherWrapper(
                config, scheduler);
    }
    
    /**
     * Typed Object, but the value returned is always a new FetcherWrapper.
     */
    @Override
    public final Object a() {
        return provide();
    }
}
