/*
 * Reports an int as valid when SemanticType.forNumber maps it, so 0 to 3 pass and 4 fails, through
 * the single INSTANCE.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class SemanticTypeVerifier implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new SemanticTypeVerifier();

    private SemanticTypeVerifier() {
    }

    @Override
    public final boolean isValid(final int number) {
        return SemanticCueInfo.SemanticType.forNumber(number) != null;
    }
}
