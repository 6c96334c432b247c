/*
 * A fallback TimestampsProvider whose getTimestamps returns an already-completed future holding an
 * absent value. StartupTracer therefore adds no counters when the configurations bind no timestamp
 * provider.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.aax.Futures;
import com.google.android.libraries.navigation.internal.aax.ListenableFuture;
import com.google.android.libraries.navigation.internal.zt.Absent;

final class EmptyTimestampsProvider implements TimestampsProvider {
    public static final TimestampsProvider INSTANCE = new EmptyTimestampsProvider();

    private EmptyTimestampsProvider() {
    }

    @Override
    public final ListenableFuture getTimestamps() {
        return Futures.immediateFuture(Absent.INSTANCE);
    }
}
