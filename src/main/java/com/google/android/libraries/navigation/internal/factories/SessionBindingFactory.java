/*
 * Supplies a bf on demand: each call to a() reads both stored providers and passes them through
 * bind. The executor-registry provider goes on wrapped by c.b, while the clock is resolved
 * immediately through clockProvider.a(). The static create and bind let callers build the factory,
 * or the binding alone, without other state.
 */
package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.afs.c;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class SessionBindingFactory implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> executorRegistryProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider;

    private SessionBindingFactory(com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> provider,
            com.google.android.libraries.navigation.internal.agp.a<Clock> provider2) {
        this.executorRegistryProvider = provider;
        this.clockProvider = provider2;
    }

    public static SessionBindingFactory create(com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> provider,
            com.google.android.libraries.navigation.internal.agp.a<Clock> provider2) {
        return new SessionBindingFactory(provider, provider2);
    }

    private final bf provide() {
        return bind(c.b(this.executorRegistryProvider), this.clockProvider.a());
    }

    @Override
    public final Object a() {
        return provide();
    }

    /**
     * Needs no instance; the result of ExecutorModule.tilePrepBinding is passed through j_2.b
     * before it is returned.
     */
    public static bf bind(com.google.android.libraries.navigation.internal.afr.a<ExecutorRegistry> provider, Clock clock) {
        return j_2.b(ExecutorModule.tilePrepBinding(provider, clock));
    }
}
