/*
 * Returns a new DefaultCallback, passed through j_2.b and typed as cc.b, from every a() call, and
 * keeps no state.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class DefaultCallbackSupplier implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private static com.google.android.libraries.navigation.internal.cc.b createCallback() {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(new DefaultCallback());
    }

    @Override
    public Object a() {
        return createCallback();
    }
}
