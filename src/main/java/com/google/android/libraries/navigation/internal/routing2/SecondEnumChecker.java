/*
 * Validates enum numbers: a(i) is true only when OptionsMessage.Kind.forNumber(i) returns a
 * constant, and false for any number it maps to null.
 */
package com.google.android.libraries.navigation.internal.routing2;

final class SecondEnumChecker implements com.google.android.libraries.navigation.internal.aeq.bd {
    public static final com.google.android.libraries.navigation.internal.aeq.bd instance = new SecondEnumChecker();

    private SecondEnumChecker() {
    }

    @Override
    public final boolean a(int i) {
        return (OptionsMessage.Kind.forNumber(i) != null);
    }
}
