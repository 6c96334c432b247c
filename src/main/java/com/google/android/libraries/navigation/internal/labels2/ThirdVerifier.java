/*
 * Checks an integer against Third.forNumber and answers true only for values that lookup maps to a
 * non-null constant.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.core.bd;

final class ThirdVerifier implements bd {

    public static final bd INSTANCE = new ThirdVerifier();

    private ThirdVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return Third.forNumber(i) != null;
    }
}
