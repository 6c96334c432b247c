/*
 * Accepts an int only when DashSummaryViewModel.forNumber maps it to a non-null constant, and
 * rejects every other number.
 */
package com.google.android.libraries.navigation.internal.routing2;

final class EnumChecker implements com.google.android.libraries.navigation.internal.aeq.bd {
    public static final com.google.android.libraries.navigation.internal.aeq.bd instance = new EnumChecker();

    private EnumChecker() {
    }

    @Override
    public final boolean a(int i) {
        return (DashSummaryViewModel.forNumber(i) != null);
    }
}
