/*
 * Returns the static value zt.b.a, passed through j_2.b, from every a() call, typed as a zt.ah of
 * im.e_2.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class AbsentOptionalSupplier implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private static com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.im.e_2> createEventList() {
        // Casting through the raw zt.ah type changes the element type, and the cast is unchecked.
        return (com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.im.e_2>) (com.google.android.libraries.navigation.internal.zt.ah) com.google.android.libraries.navigation.internal.afs.j_2.b(com.google.android.libraries.navigation.internal.zt.b.a);
    }

    @Override
    public Object a() {
        return createEventList();
    }
}
