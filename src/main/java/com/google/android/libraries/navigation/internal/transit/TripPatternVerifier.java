/*
 * Reports whether an int is a known TripPattern number: a(i) is true exactly when
 * TripPattern.forNumber(i) returns non-null, and callers share one INSTANCE.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bd;

final class TripPatternVerifier implements bd {
    public static final bd INSTANCE = new TripPatternVerifier();

    private TripPatternVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return TripPattern.forNumber(i) != null;
    }
}
