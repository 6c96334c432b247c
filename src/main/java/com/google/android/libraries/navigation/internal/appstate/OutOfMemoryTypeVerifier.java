/*
 * Checks an int against TelemetryProtos.OutOfMemoryInfo.OutOfMemoryType.forNumber and answers true
 * when a constant exists; the private constructor leaves INSTANCE as the only object.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.bd;

final class OutOfMemoryTypeVerifier implements bd {
    public static final bd INSTANCE = new OutOfMemoryTypeVerifier();

    private OutOfMemoryTypeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return TelemetryProtos.OutOfMemoryInfo.OutOfMemoryType.forNumber(number) != null;
    }
}
