/*
 * Accepts an int only when ChallengeRule2.ClientType.forNumber maps it to a constant, so 0 to 11
 * pass and 12 fails.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.bd;

final class ClientTypeVerifier implements bd {
    public static final bd INSTANCE;

    private ClientTypeVerifier() {
    }

    @Override
    public final boolean a(int n) {
        return ChallengeRule2.ClientType.forNumber(n) != null;
    }

    static {
        INSTANCE = new ClientTypeVerifier();
    }
}
