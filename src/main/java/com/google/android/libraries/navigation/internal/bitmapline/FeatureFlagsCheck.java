/*
 * Reports true when at least one of nine settings flags read from the component is set.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

final class FeatureFlagsCheck implements com.google.android.libraries.navigation.internal.gx.e_2 {

    private final MapViewComponent source;

    FeatureFlagsCheck(MapViewComponent source) {
        this.source = source;
    }

    @Override
    public final boolean a() {
        com.google.android.libraries.navigation.internal.fh.k_2 settings = this.source.getSettings().d();
        // Evaluation stops at the first flag that returns true, so later flags are not read.
        return settings.a() || settings.b() || settings.c() || settings.d() || settings.e() || settings.f() || settings.g() || settings.h() || settings.i();
    }
}
