/*
 * Puts a connectivity gate in front of a Fetcher. fetchOn turns an ExecutorType into an Executor
 * through ExecutorLookup and the ExecutorRegistry, then goes through fetch. fetch asks
 * ConnectivityMonitor once per call. When connected, the delegate does all the work and its
 * Cancellable is returned. When not, the delegate is never called and the error reaches the
 * callback instead. No retry happens in this class.
 */
package com.google.android.libraries.navigation.internal.routefetch;

import com.google.android.libraries.navigation.internal.devicestatus.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.fetcher.Cancellable;
import com.google.android.libraries.navigation.internal.fetcher.FetchCallback;
import com.google.android.libraries.navigation.internal.fetcher.FetchResultBuilder;
import com.google.android.libraries.navigation.internal.fetcher.FetchStatus;
import com.google.android.libraries.navigation.internal.fetcher.Fetcher;
import com.google.android.libraries.navigation.internal.fetcher.ResultDetails;
import com.google.android.libraries.navigation.internal.threading.ExecutorLookup;

import java.util.concurrent.Executor;

final class RetryingFetcher<I, O> implements Fetcher<I, O> {
    
    private final ConnectivityMonitor config;
    private final ExecutorRegistry scheduler;
    private final Fetcher<I, O> delegate;
    
    RetryingFetcher(ConnectivityMonitor config, ExecutorRegistry scheduler,
            Fetcher<I, O> delegate) {
        this.config = config;
        this.scheduler = scheduler;
        this.delegate = delegate;
    }
    
    @Override
    public final Cancellable fetchOn(I input,
            FetchCallback<I, O> callback, ExecutorType executorType) {
        return fetch(input, callback, ExecutorLookup.get(this.scheduler, executorType));
    }
    
    @Override
    public final Cancellable fetch(final I input,
            final FetchCallback<I, O> callback, final Executor executor) {
        // Without connectivity the request fails right away on the given executor.
        if (!config.isConnected()) {
            // onError is sent through the executor the caller passed, the same one handed to the
            // delegate when connected.
            executor.execute(() -> {
                FetchResultBuilder builder = new FetchResultBuilder<>();
                builder.request = input;
                builder.details = new ResultDetails(null);
                callback.onError(builder.withCode(1).build(), FetchStatus.NO_CONNECTIVITY);
            });
            // cancel on this token only returns false, so the queued onError still runs.
            return NoopCancellation.INSTANCE;
        }
        return delegate.fetch(input, callback, executor);
    }
}
