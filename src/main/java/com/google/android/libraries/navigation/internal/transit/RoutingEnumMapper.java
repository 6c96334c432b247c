/*
 * Turns an int into its TripResultDisplayStyle constant by delegating to forNumber and returning
 * that result unchanged.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.ba;
import com.google.android.libraries.navigation.internal.core.bb;

final class RoutingEnumMapper implements ba {
    @Override
    public final bb a(int i) {
        return TripResultDisplayStyle.forNumber(i);
    }
}
