/*
 * Returns a fresh DisabledFeatureHandler, passed through j_2.b and typed as bp.n_2, from each a()
 * call. The supplier itself keeps no state.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class DisabledFeatureSupplier implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private static com.google.android.libraries.navigation.internal.bp.n_2 createFeatureHandler() {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(new DisabledFeatureHandler());
    }

    @Override
    public Object a() {
        return createFeatureHandler();
    }
}
