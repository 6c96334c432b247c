/*
 * Reports whether an integer is a Visibility number by asking Visibility.forNumber; 1 passes,
 * while -1 fails because the lookup returns null.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.core.bd;

final class VisibilityVerifier implements bd {

    public static final bd INSTANCE = new VisibilityVerifier();

    private VisibilityVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return Visibility.forNumber(i) != null;
    }
}
