/*
 * Reports through one shared instance whether an int is a known LogMechanism number: a(3) is true,
 * while a(4) is false since forNumber returns null.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.bd;

final class LogMechanismVerifier implements bd {
    public static final bd instance = new LogMechanismVerifier();

    private LogMechanismVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return NavConfig.LogMechanism.forNumber(number) != null;
    }
}
