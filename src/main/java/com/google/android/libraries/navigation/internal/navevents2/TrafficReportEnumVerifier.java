/*
 * Checks whether an int is a number that DelayType.Kind.forNumber maps to a constant, and exposes
 * one shared stateless instance for that check.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class TrafficReportEnumVerifier implements bd {
    public static final bd INSTANCE = new TrafficReportEnumVerifier();

    private TrafficReportEnumVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return DelayType.Kind.forNumber(i) != null;
    }
}
