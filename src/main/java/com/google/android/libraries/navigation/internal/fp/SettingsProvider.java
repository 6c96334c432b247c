package com.google.android.libraries.navigation.internal.fp;

import com.google.android.libraries.navigation.internal.agp.a;

/**
 * Provider whose a() returns environment.Q(), the same value SessionProvider gives. CacheModule
 * passes it to the cc task runner.
 */
final class SettingsProvider implements a {
    private final com.google.android.libraries.navigation.internal.es.b environment;

    private SettingsProvider(com.google.android.libraries.navigation.internal.es.b environment) {
        this.environment = environment;
    }

    static a create(com.google.android.libraries.navigation.internal.es.b environment) {
        return new SettingsProvider(environment);
    }

    @Override
    public final Object a() {
        return environment.Q();
    }
}
