/*
 * Each a() call returns a new DisabledFlag, passed through j_2.b and typed as is.a, and nothing is
 * cached.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class DisabledFlagSupplier implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private static com.google.android.libraries.navigation.internal.is.a createFlag() {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(new DisabledFlag());
    }

    @Override
    public Object a() {
        return createFlag();
    }
}
