/*
 * Accepts an int only when NavMode.forNumber finds a constant: 0, 1 and 2 pass, while 3 or -1
 * fail.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.core.bd;

final class NavModeVerifier implements bd {
    public static final bd INSTANCE = new NavModeVerifier();

    private NavModeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return NavSettings.NavMode.forNumber(i) != null;
    }
}
