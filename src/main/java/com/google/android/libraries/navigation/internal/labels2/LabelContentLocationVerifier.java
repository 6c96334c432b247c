/*
 * Tells whether an integer is one of LabelContentLocation's numbers by checking that forNumber
 * returns non-null; for example 2 passes and 3 fails.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.core.bd;

final class LabelContentLocationVerifier implements bd {

    public static final bd INSTANCE = new LabelContentLocationVerifier();

    private LabelContentLocationVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return LabelContentLocation.forNumber(i) != null;
    }
}
