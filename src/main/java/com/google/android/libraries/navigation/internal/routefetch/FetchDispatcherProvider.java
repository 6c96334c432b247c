/*
 * Supplies FetchDispatcher instances through the a() method of f_2. Each call to a() reads a value
 * from networkProvider, fetcherProvider and executorProvider by calling their a() methods, then
 * builds a new FetchDispatcher from those three values. Nothing is kept between calls. The
 * constructor is private, so instances come only from create.
 */
package com.google.android.libraries.navigation.internal.routefetch;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.service.FetchService;

import java.util.concurrent.Executor;

public final class FetchDispatcherProvider implements f_2 {
    
    private final com.google.android.libraries.navigation.internal.agp.a<FetchService> networkProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<FetcherWrapper> fetcherProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider;
    
    private FetchDispatcherProvider(com.google.android.libraries.navigation.internal.agp.a<FetchService> networkProvider,
            com.google.android.libraries.navigation.internal.agp.a<FetcherWrapper> fetcherProvider,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider) {
        this.networkProvider = networkProvider;
        this.fetcherProvider = fetcherProvider;
        this.executorProvider = executorProvider;
    }
    
    /**
     * Only stores the three fields; none of their a() methods runs until this object's own a() is
     * called.
     */
    public static FetchDispatcherProvider create(com.google.android.libraries.navigation.internal.agp.a<FetchService> networkProvider,
            com.google.android.libraries.navigation.internal.agp.a<FetcherWrapper> fetcherProvider,
            com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider) {
        return new FetchDispatcherProvider(networkProvider, fetcherProvider, executorProvider);
    }
    
    private final FetchDispatcher provide() {
        return newInstance(networkProvider.a(), fetcherProvider.a(), executorProvider.a());
    }
    
    private static FetchDispatcher newInstance(FetchService network, FetcherWrapper fetcher, Executor executor) {
        return new FetchDispatcher(network, fetcher, executor);
    }
    
    /**
     * Typed Object, but the value returned is always a new FetchDispatcher.
     */
    @Override
    public final Object a() {
        return provide();
    }
}
