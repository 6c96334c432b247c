/*
 * Each a() call builds a new EmptyListener, passes it through j_2.b and returns it as mh.a.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class EmptyListenerSupplier implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private static com.google.android.libraries.navigation.internal.mh.a createListener() {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(new EmptyListener());
    }

    @Override
    public Object a() {
        return createListener();
    }
}
