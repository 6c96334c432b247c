/*
 * Supplies a Float read from field c of the cj that the provider yields. The provider is asked
 * again on every call, so a changed cj is seen on the next read.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

import com.google.android.libraries.navigation.internal.routing2.cj;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.zt.bt;

final class CriticalFractionSupplier implements bt {
    private final a provider;

    CriticalFractionSupplier(a provider) {
        this.provider = provider;
    }

    private final Float fetch() {
        return ((cj) this.provider.a()).c;
    }

    @Override
    public final Object a() {
        return fetch();
    }
}
