/*
 * A fallback EventsProvider whose getEvents returns an already-completed future holding an absent
 * value. StartupTracer uses the shared INSTANCE when the configurations bind no events provider.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.aax.Futures;
import com.google.android.libraries.navigation.internal.aax.ListenableFuture;
import com.google.android.libraries.navigation.internal.zt.Absent;

final class EmptyEventsProvider implements EventsProvider {
    public static final EventsProvider INSTANCE = new EmptyEventsProvider();

    private EmptyEventsProvider() {
    }

    @Override
    public final ListenableFuture getEvents() {
        return Futures.immediateFuture(Absent.INSTANCE);
    }
}
