/*
 * Accepts an int exactly when BuildType.forNumber maps it to a constant, so 0 through 6 pass and
 * every other value fails.
 */
package com.google.android.libraries.navigation.internal.clientinfo;

import com.google.android.libraries.navigation.internal.core.bd;

final class BuildTypeVerifier implements bd {
    public static final bd INSTANCE = new BuildTypeVerifier();

    private BuildTypeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return ClientProtos.ClientContext.BuildType.forNumber(i) != null;
    }
}
