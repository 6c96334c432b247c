/*
 * Accepts an int exactly when RenderOptions.RenderContext.forNumber maps it, which holds for 0
 * through 5 and fails for 6.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.bd;

final class RenderContextVerifier implements bd {
    public static final bd INSTANCE = new RenderContextVerifier();

    @Override
    public final boolean a(int i) {
        return RenderOptions.RenderContext.forNumber(i) != null;
    }

    private RenderContextVerifier() {
    }
}
