/*
 * Supplies an Integer from field d of the cj that the provider yields, read afresh on each call.
 * MemoryMonitor uses it as minLevel to gate heap-stat logging.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

import com.google.android.libraries.navigation.internal.routing2.cj;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.zt.bt;

final class MinLevelSupplier implements bt {
    private final a provider;

    MinLevelSupplier(a provider) {
        this.provider = provider;
    }

    private final Integer fetch() {
        return ((cj) this.provider.a()).d;
    }

    @Override
    public final Object a() {
        return fetch();
    }
}
