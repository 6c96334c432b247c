/*
 * Accepts an integer exactly when Unknown.forNumber returns non-null for it; the shared INSTANCE
 * is created once when the class initializes.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.core.bd;

final class UnknownVerifier implements bd {

    public static final bd INSTANCE = new UnknownVerifier();

    private UnknownVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return Unknown.forNumber(i) != null;
    }
}
