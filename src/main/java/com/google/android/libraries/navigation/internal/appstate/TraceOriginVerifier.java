/*
 * True only for 0 through 3, the numbers TraceOrigin.forNumber maps to a constant;
 * TraceOrigin.internalValueMap returns this instance.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.bd;

final class TraceOriginVerifier implements bd {
    public static final bd INSTANCE = new TraceOriginVerifier();

    private TraceOriginVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return TraceProto.TraceBatch.TraceOrigin.forNumber(number) != null;
    }
}
