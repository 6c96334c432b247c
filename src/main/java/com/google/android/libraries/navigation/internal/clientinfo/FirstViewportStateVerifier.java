/*
 * Accepts an int exactly when FirstViewportState.forNumber maps it to a constant, so 0 through 3
 * pass and every other value fails.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.core.bd;

final class FirstViewportStateVerifier implements bd {
    public static final bd INSTANCE = new FirstViewportStateVerifier();

    private FirstViewportStateVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return ClientProtos.ClientContext.FirstViewportState.forNumber(i) != null;
    }
}
