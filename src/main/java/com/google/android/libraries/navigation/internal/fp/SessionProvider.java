/*
 * Provider whose a() returns environment.Q() at each call. CacheModule hands it to the z map model
 * it builds.
 */
package com.google.android.libraries.navigation.internal.fp;

import com.google.android.libraries.navigation.internal.agp.a;

final class SessionProvider implements a {
    private final com.google.android.libraries.navigation.internal.es.b environment;

    static a create(com.google.android.libraries.navigation.internal.es.b environment) {
        return new SessionProvider(environment);
    }

    private SessionProvider(com.google.android.libraries.navigation.internal.es.b environment) {
        this.environment = environment;
    }

    @Override
    public final Object a() {
        return environment.Q();
    }
}
