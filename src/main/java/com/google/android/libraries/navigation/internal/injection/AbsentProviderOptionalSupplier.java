/*
 * Returns the static value zt.b.a, passed through j_2.b, from every a() call, typed as a zt.ah of
 * afr.a of dg.b.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class AbsentProviderOptionalSupplier implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private static com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.dg.b>> createProviderList() {
        // Casting through the raw zt.ah type lets this generic cast compile, and it is unchecked,
        // so element types are not verified at runtime.
        return (com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.dg.b>>) (com.google.android.libraries.navigation.internal.zt.ah) com.google.android.libraries.navigation.internal.afs.j_2.b(com.google.android.libraries.navigation.internal.zt.b.a);
    }

    @Override
    public Object a() {
        return createProviderList();
    }
}
