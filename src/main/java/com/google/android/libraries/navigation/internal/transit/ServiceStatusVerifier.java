/*
 * Accepts an int when ServiceStatus.forNumber returns a constant for it, using one shared instance
 * behind a private constructor.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bd;

final class ServiceStatusVerifier implements bd {
    public static final bd INSTANCE = new ServiceStatusVerifier();

    @Override
    public final boolean a(int i) {
        return ServiceStatus.forNumber(i) != null;
    }

    private ServiceStatusVerifier() {
    }
}
