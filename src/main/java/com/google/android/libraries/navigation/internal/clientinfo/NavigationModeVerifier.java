/*
 * Accepts an int exactly when NavigationMode.forNumber maps it to a constant, so 0 through 3 pass
 * and every other value fails.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.core.bd;

final class NavigationModeVerifier implements bd {
    public static final bd INSTANCE = new NavigationModeVerifier();

    private NavigationModeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return ClientProtos.ClientContext.NavigationMode.forNumber(i) != null;
    }
}
