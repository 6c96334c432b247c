/*
 * Reports whether ValueType.forNumber(i) yields a constant instead of null; the private
 * constructor leaves INSTANCE as the single object.
 */
package com.google.android.libraries.navigation.internal.ady;

import com.google.android.libraries.navigation.internal.core.bd;

final class ValueTypeVerifier implements bd {
    public static final bd INSTANCE = new ValueTypeVerifier();

    private ValueTypeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return ValueType.forNumber(i) != null;
    }
}
