/*
 * Accepts 0, 1 and 2, the numbers VehicleInfo.ClientId.forNumber maps to constants, through one
 * shared instance that holds no state.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bd;

final class ClientIdVerifier implements bd {
    public static final bd INSTANCE = new ClientIdVerifier();

    @Override
    public final boolean a(int i) {
        return VehicleInfo.ClientId.forNumber(i) != null;
    }

    private ClientIdVerifier() {
    }
}
