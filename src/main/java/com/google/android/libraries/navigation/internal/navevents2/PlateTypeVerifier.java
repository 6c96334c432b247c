/*
 * Accepts an int only when Restriction.PlateRule.PlateType.forNumber finds a constant, that is for
 * 0 through 18; 19 or any negative number fails.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class PlateTypeVerifier implements EnumVerifier {

    public static final EnumVerifier INSTANCE;
    private PlateTypeVerifier() {}
    static {
        INSTANCE = new PlateTypeVerifier();
    }
    @Override
    public final boolean isValid(int number) {
        Restriction.PlateRule.PlateType pt = Restriction.PlateRule.PlateType.forNumber(number);
        return pt != null;
    }
}
