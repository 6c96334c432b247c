/*
 * Contract for a fetcher that also observes state updates. fetch takes a resource key, processor,
 * callback and a force-refresh flag, returns a DefaultToken, and may signal failure with
 * FetchException.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.model.ResourceKey;
import com.google.android.libraries.navigation.internal.processing.Processor;
import com.google.android.libraries.navigation.internal.proto.FetchCallback;
import com.google.android.libraries.navigation.internal.proto.StateObserver;
import com.google.android.libraries.navigation.internal.logging.DefaultToken;

public interface DataFetcher extends StateObserver {
    DefaultToken fetch(ResourceKey key, Processor processor, FetchCallback callback, boolean forceRefresh) throws FetchException;
}
