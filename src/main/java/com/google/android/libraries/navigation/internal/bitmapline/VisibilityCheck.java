/*
 * Answers the boolean query by asking the wrapped source for its current d() object on each call
 * and returning that object's a() result.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.renderer.u;

final class VisibilityCheck implements u {

    private final com.google.android.libraries.navigation.internal.gq.g_2 source;

    VisibilityCheck(com.google.android.libraries.navigation.internal.gq.g_2 source) {
        this.source = source;
    }

    @Override
    public final boolean a() {
        return this.source.d().a();
    }
}
