/*
 * Produces a new NoOpDriveListener on each a() call and takes the event bus from its provider at
 * that moment. Since the constructor is private, create is the way to obtain the factory.
 */
package com.google.android.libraries.navigation.internal.vy;

import com.google.android.libraries.navigation.internal.mo.g_2;

public final class NoOpDriveListenerFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<g_2> busProvider;

    @Override
    public final Object a() {
        return newListener(this.busProvider.a());
    }

    private NoOpDriveListenerFactory(com.google.android.libraries.navigation.internal.agp.a<g_2> busProvider2) {
        this.busProvider = busProvider2;
    }

    public static NoOpDriveListenerFactory create(com.google.android.libraries.navigation.internal.agp.a<g_2> busProvider2) {
        return new NoOpDriveListenerFactory(busProvider2);
    }

    private static NoOpDriveListener newListener(g_2 eventBus) {
        return new NoOpDriveListener(eventBus);
    }
}
