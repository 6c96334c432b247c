/*
 * Tells whether an int is a known MapType code: a(number) is true exactly when MapType.forNumber
 * returns a constant, which holds for 0 through 9 only.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.bd;

final class MapTypeVerifier implements bd {
    public static final bd verifier = new MapTypeVerifier();
    private MapTypeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return com.google.android.libraries.navigation.internal.mapstyle.TileRequest.MapType.forNumber(number) != null;
    }

}
