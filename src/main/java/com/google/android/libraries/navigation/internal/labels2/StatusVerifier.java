/*
 * Accepts an integer only if Status.forNumber maps it to a constant, answering false whenever that
 * lookup gives null.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.core.bd;

final class StatusVerifier implements bd {

    public static final bd INSTANCE = new StatusVerifier();

    private StatusVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return Status.forNumber(i) != null;
    }
}
