/*
 * Each a() call builds a new EmptyCallback, passes it through j_2.b and returns it as pf.a.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class EmptyCallbackSupplier implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private static com.google.android.libraries.navigation.internal.pf.a createCallback() {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(new EmptyCallback());
    }

    @Override
    public Object a() {
        return createCallback();
    }
}
