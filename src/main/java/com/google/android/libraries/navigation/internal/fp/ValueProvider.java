package com.google.android.libraries.navigation.internal.fp;

import com.google.android.libraries.navigation.internal.zt.bt;

/**
 * Supplier whose a() returns environment.P() at each call. CacheModule wraps it with mv.a.a for
 * the disk cache.
 */
final class ValueProvider implements bt {
    private final com.google.android.libraries.navigation.internal.es.b environment;

    static bt create(com.google.android.libraries.navigation.internal.es.b environment) {
        return new ValueProvider(environment);
    }

    private ValueProvider(com.google.android.libraries.navigation.internal.es.b environment) {
        this.environment = environment;
    }

    @Override
    public final Object a() {
        return environment.P();
    }
}
