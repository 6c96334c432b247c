/*
 * Tells whether an int names a TraceEventType, including the deprecated 2; 0 to 5 pass and
 * anything else fails, and TraceEventType.internalValueMap hands out this instance.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.bd;

final class TraceEventTypeVerifier implements bd {
    public static final bd INSTANCE = new TraceEventTypeVerifier();

    private TraceEventTypeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return TraceProto.TraceEvent.TraceEventType.forNumber(number) != null;
    }
}
