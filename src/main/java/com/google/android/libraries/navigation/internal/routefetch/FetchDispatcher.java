/*
 * Sends one route fetch per dispatch call: the service's fetcher is wrapped through
 * FetcherWrapper, then run with the options' proto and callback on the executor given at
 * construction.
 */
package com.google.android.libraries.navigation.internal.routefetch;

import com.google.android.libraries.navigation.internal.fetcher.Cancellable;
import com.google.android.libraries.navigation.internal.service.FetchService;

import java.util.concurrent.Executor;

public final class FetchDispatcher {
    
    private final FetchService network;
    private final FetcherWrapper wrapper;
    
    private final Executor executor;
    
    public FetchDispatcher(FetchService network, FetcherWrapper wrapper, Executor executor) {
        this.network = network;
        this.wrapper = wrapper;
        this.executor = executor;
    }
    
    /**
     * The Cancellable comes from the wrapping RetryingFetcher, so it is NoopCancellation whenever
     * no connection is reported.
     */
    public final Cancellable dispatch(ProtoFetcher.FetchOptions options) {
        return wrapper.wrap(network.fetcher()).fetch(options.getProto(), options.getCallback(), executor);
    }
}
