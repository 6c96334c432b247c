/*
 * Accepts an int only when Toggle.forNumber finds a constant for it, so 0, 1 and 2 pass and 3 or
 * -1 fail.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.bd;

final class ToggleVerifier implements bd {
    public static final bd INSTANCE = new ToggleVerifier();

    private ToggleVerifier() {
    }

    @Override
    public final boolean a(int value) {
        return Settings2.Options.Toggle.forNumber(value) != null;
    }
}
