/*
 * Validates AppState numbers: isInRange is true for 0 through 6 and false otherwise, because it
 * delegates to AppState.forNumber and tests for null.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class AppStateVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new AppStateVerifier();

    private AppStateVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.core.EnumVerifier
    public final boolean isInRange(int i) {
        return AppStateProto.AppStateChange.AppState.forNumber(i) != null;
    }
}
