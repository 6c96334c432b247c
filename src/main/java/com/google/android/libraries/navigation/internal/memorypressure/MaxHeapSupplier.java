/*
 * Supplies a Float from field o of the hx that the provider yields, fetched anew on each call.
 * MemoryMonitor wraps it as trimFraction, the cap used for system trim levels.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

import com.google.android.libraries.navigation.internal.routing2.hx;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.zt.bt;

final class MaxHeapSupplier implements bt {
    private final a provider;

    MaxHeapSupplier(a provider) {
        this.provider = provider;
    }

    private final Float fetch() {
        return ((hx) this.provider.a()).o;
    }

    @Override
    public final Object a() {
        return fetch();
    }
}
