/*
 * Accepts an integer exactly when Label.forNumber returns non-null for it, through one shared
 * instance built by the private constructor.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.core.bd;

final class LabelVerifier implements bd {

    public static final bd INSTANCE = new LabelVerifier();

    private LabelVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return Label.forNumber(i) != null;
    }
}
