/*
 * Supplies a new SessionTracker on each call to a(), passing it the g_2 event bus fetched from the
 * stored provider at call time; the factory keeps no instance of its own.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.mo.g_2;

public final class BhFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<g_2> provider;

    private BhFactory(com.google.android.libraries.navigation.internal.agp.a<g_2> provider) {
        this.provider = provider;
    }

    public static BhFactory create(com.google.android.libraries.navigation.internal.agp.a<g_2> provider) {
        return new BhFactory(provider);
    }

    private final SessionTracker createBh() {
        return newBh(this.provider.a());
    }

    /**
     * The tracker only keeps the bus here; it subscribes to it later, when a listener is first
     * added.
     */
    private static SessionTracker newBh(g_2 eventBus) {
        return new SessionTracker(eventBus);
    }

    @Override
    public final Object a() {
        return createBh();
    }
}
