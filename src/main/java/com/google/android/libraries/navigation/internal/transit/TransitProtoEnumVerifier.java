/*
 * Accepts an int when TransitProtoEnum.forNumber returns a constant for it, through one shared
 * instance that cannot be constructed elsewhere.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bd;

final class TransitProtoEnumVerifier implements bd {
    public static final bd INSTANCE = new TransitProtoEnumVerifier();

    @Override
    public final boolean a(int i) {
        return TransitProtoEnum.forNumber(i) != null;
    }

    private TransitProtoEnumVerifier() {
    }
}
