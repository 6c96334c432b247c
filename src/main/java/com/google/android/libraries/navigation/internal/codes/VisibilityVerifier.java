/*
 * Accepts an int only when VisibilityType.forNumber finds a constant for it, so 0 to 4 pass and 5
 * or -1 fail.
 */
package com.google.android.libraries.navigation.internal.codes;

import com.google.android.libraries.navigation.internal.core.bd;

final class VisibilityVerifier implements bd {
    public static final bd INSTANCE = new VisibilityVerifier();

    private VisibilityVerifier() {
    }

    @Override
    public final boolean a(int value) {
        return Visibilities.Visibility.VisibilityType.forNumber(value) != null;
    }
}
