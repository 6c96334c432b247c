/*
 * Accepts an int exactly when TelemetryProtos.CrashReport.CrashType.forNumber maps it to a
 * constant, through one shared, stateless INSTANCE.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.bd;

final class CrashTypeVerifier implements bd {
    public static final bd INSTANCE = new CrashTypeVerifier();

    private CrashTypeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return TelemetryProtos.CrashReport.CrashType.forNumber(number) != null;
    }
}
