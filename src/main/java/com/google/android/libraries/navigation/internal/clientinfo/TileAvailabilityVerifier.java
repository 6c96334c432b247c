/*
 * Accepts an int exactly when TileAvailability.forNumber maps it to a constant, so 0 through 2
 * pass and every other value fails.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.core.bd;

final class TileAvailabilityVerifier implements bd {
    public static final bd INSTANCE = new TileAvailabilityVerifier();

    private TileAvailabilityVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return ClientProtos.ClientContext.TileAvailability.forNumber(i) != null;
    }
}
