/*
 * Accepts an int only when b.a returns non-null for it; the private constructor leaves INSTANCE as
 * the only object.
 */
package com.google.android.libraries.navigation.internal.rg;

import com.google.android.libraries.navigation.internal.core.bd;

final class Verifier implements bd {
    public static final bd INSTANCE = new Verifier();

    private Verifier() {
    }

    @Override
    public final boolean a(int i) {
        return b.a(i) != null;
    }
}
