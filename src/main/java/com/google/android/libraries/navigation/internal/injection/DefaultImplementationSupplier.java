/*
 * Creates a new bz.a on every a() call, passes it through j_2.b and returns it typed as bz.b.
 * Nothing is cached between calls.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class DefaultImplementationSupplier implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private static com.google.android.libraries.navigation.internal.bz.b createDefault() {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(new com.google.android.libraries.navigation.internal.bz.a());
    }

    @Override
    public Object a() {
        return createDefault();
    }
}
