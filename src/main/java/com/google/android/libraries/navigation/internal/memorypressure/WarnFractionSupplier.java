/*
 * Supplies a Float from field b of the cj that the provider yields, read on each call.
 * MemoryMonitor uses it as the used-heap fraction above which it trims, falling back to 0.5 when
 * the value is negative.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

import com.google.android.libraries.navigation.internal.routing2.cj;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.zt.bt;

final class WarnFractionSupplier implements bt {
    private final a provider;

    WarnFractionSupplier(a provider) {
        this.provider = provider;
    }

    private final Float fetch() {
        return ((cj) this.provider.a()).b;
    }

    @Override
    public final Object a() {
        return fetch();
    }
}
