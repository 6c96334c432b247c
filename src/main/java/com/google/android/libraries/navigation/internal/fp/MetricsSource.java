/*
 * Adapts the environment to the au cache parameters. a() reads ae().f, and each other getter reads
 * the same-named field of ad(). Every call reads through the environment again instead of keeping
 * a copy.
 */
package com.google.android.libraries.navigation.internal.fp;

import com.google.android.libraries.navigation.internal.tiles.au;

final class MetricsSource implements au {
    private final com.google.android.libraries.navigation.internal.es.b environment;

    MetricsSource(com.google.android.libraries.navigation.internal.es.b environment) {
        this.environment = environment;
    }

    @Override
    public final int a() {
        return environment.ae().f;
    }

    @Override
    public final long b() {
        return environment.ad().b;
    }

    @Override
    public final double c() {
        return environment.ad().c;
    }

    @Override
    public final double d() {
        return environment.ad().d;
    }

    @Override
    public final double e() {
        return environment.ad().e;
    }

    @Override
    public final long f() {
        return environment.ad().f;
    }

    @Override
    public final long g() {
        return environment.ad().g;
    }
}
