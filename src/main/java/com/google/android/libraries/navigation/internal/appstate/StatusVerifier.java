/*
 * Reports whether an int is a ResultStatus number, so a(2) is true and a(4) is false;
 * ResultStatus.internalValueMap returns its single instance.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.bd;

final class StatusVerifier implements bd {
    public static final bd INSTANCE = new StatusVerifier();

    private StatusVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return ResultStatus.forNumber(number) != null;
    }
}
