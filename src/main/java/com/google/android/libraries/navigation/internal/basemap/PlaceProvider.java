/*
 * Provider whose static provide returns impl.k() as a cc passed through afs.j_2.b; the instance
 * a() method throws NoSuchMethodError, so callers use provide directly.
 */
package com.google.android.libraries.navigation.internal.basemap;

import com.google.android.libraries.navigation.internal.stroke.cc;

public final class PlaceProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static cc provide(com.google.android.libraries.navigation.internal.er.a impl) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(impl.k());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
