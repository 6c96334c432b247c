/*
 * Reports whether Secondary.forNumber recognizes an integer, treating a null lookup as
 * unrecognized; callers share the single INSTANCE.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.core.bd;

final class SecondaryVerifier implements bd {

    public static final bd INSTANCE = new SecondaryVerifier();

    private SecondaryVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return Secondary.forNumber(i) != null;
    }
}
