/*
 * Keeps state futures per key in a concurrent map and lets callers refresh the future stored under
 * a key.
 */
package com.google.android.libraries.navigation.internal.wn;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FutureRegistry<K> {
    private final Map<K, StateFuture<?>> futures;

    public FutureRegistry() {
        this.futures = new ConcurrentHashMap();
    }

    private <V> StateFuture<V> lookup(K k) {
        return (StateFuture<V>) this.futures.get(k);
    }

    /**
     * A key with no entry is ignored; otherwise that future's refresh runs while this registry's
     * lock is held.
     */
    public synchronized <V> void invalidate(

            K k) {
        StateFuture<V> lookup = lookup(k);
        if (lookup != null) {
            lookup.refresh();
        }
    }
}
