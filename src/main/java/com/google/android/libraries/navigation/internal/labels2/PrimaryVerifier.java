/*
 * Accepts an integer exactly when Primary.forNumber returns non-null for it; INSTANCE is the one
 * instance this class creates.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.core.bd;

final class PrimaryVerifier implements bd {

    public static final bd INSTANCE = new PrimaryVerifier();

    private PrimaryVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return Primary.forNumber(i) != null;
    }
}
