/*
 * Accepts an int only when DashboardScreen.forNumber maps it to a constant, using one shared
 * stateless instance as the bd check.
 */
package com.google.android.libraries.navigation.internal.navoptions;

import com.google.android.libraries.navigation.internal.core.bd;

final class OptionVerifier implements bd {
    public static final bd INSTANCE = new OptionVerifier();

    private OptionVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return DashboardScreen.forNumber(number) != null;
    }
}
