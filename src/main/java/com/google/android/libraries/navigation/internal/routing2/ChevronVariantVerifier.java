/*
 * Reports through one shared instance whether an int is a known ChevronVariant number: a(4) is
 * true, while a(5) is false because forNumber returns null.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.bd;

final class ChevronVariantVerifier implements bd {
    public static final bd instance = new ChevronVariantVerifier();

    private ChevronVariantVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return NavConfig.ChevronVariant.forNumber(number) != null;
    }
}
