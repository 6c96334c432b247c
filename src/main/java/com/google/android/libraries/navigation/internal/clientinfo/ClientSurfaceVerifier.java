/*
 * Accepts an int exactly when ClientSurface.forNumber maps it to a constant, so 0 through 7 pass
 * and every other value fails.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.core.bd;

final class ClientSurfaceVerifier implements bd {
    public static final bd INSTANCE = new ClientSurfaceVerifier();

    private ClientSurfaceVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return ClientProtos.ClientContext.ClientSurface.forNumber(i) != null;
    }
}
