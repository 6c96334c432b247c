/*
 * Accepts an int exactly when TileFetchState.forNumber maps it to a constant, so 0 through 4 pass
 * and every other value fails.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.core.bd;

final class TileFetchStateVerifier implements bd {
    public static final bd INSTANCE = new TileFetchStateVerifier();

    private TileFetchStateVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return ClientProtos.ClientContext.TileFetchState.forNumber(i) != null;
    }
}
