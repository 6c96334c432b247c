/*
 * Accepts an int only if TripResultDisplayStyle.forNumber maps it to a constant; the private
 * constructor keeps INSTANCE as the lone object.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bd;

final class TripResultDisplayStyleVerifier implements bd {
    public static final bd INSTANCE = new TripResultDisplayStyleVerifier();

    private TripResultDisplayStyleVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return TripResultDisplayStyle.forNumber(i) != null;
    }
}
