/*
 * Wraps any fetcher so that requests made while ConnectivityMonitor reports no connection fail at
 * once instead of reaching it.
 */
package com.google.android.libraries.navigation.internal.routefetch;

import com.google.android.libraries.navigation.internal.devicestatus.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.fetcher.Fetcher;

public final class FetcherWrapper {
    
    private final ConnectivityMonitor config;
    private final ExecutorRegistry scheduler;
    
    public FetcherWrapper(ConnectivityMonitor config, ExecutorRegistry scheduler) {
        this.config = config;
        this.scheduler = scheduler;
    }
    
    /**
     * Each call makes a new RetryingFetcher, and all of them share this object's monitor and
     * executor registry.
     */
    public final <I, O> Fetcher<I, O> wrap(Fetcher<I, O> fetcher) {
        return new RetryingFetcher<>(config, scheduler, fetcher);
    }
}
