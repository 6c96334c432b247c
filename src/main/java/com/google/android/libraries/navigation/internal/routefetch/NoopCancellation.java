/*
 * Singleton Cancellable whose cancel always returns false; RetryingFetcher returns it when it
 * turns a request away for lack of connectivity.
 */
package com.google.android.libraries.navigation.internal.routefetch;

import com.google.android.libraries.navigation.internal.fetcher.Cancellable;

final class NoopCancellation implements Cancellable {
    
    public static final Cancellable INSTANCE = new NoopCancellation();
    
    private NoopCancellation() {
    }
    
    @Override
    public final boolean cancel() {
        return false;
    }
}
