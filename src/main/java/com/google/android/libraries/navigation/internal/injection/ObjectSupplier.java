/*
 * Returns the static value zt.b.a, passed through j_2.b, as a zt.ah of Object from every a() call,
 * with no cast needed.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class ObjectSupplier implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private static com.google.android.libraries.navigation.internal.zt.ah<Object> createObjectList() {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(com.google.android.libraries.navigation.internal.zt.b.a);
    }

    @Override
    public Object a() {
        return createObjectList();
    }
}
