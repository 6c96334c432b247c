/*
 * provideEngine wraps a NavEngine through EngineWrapper and returns the result through j_2.b. The
 * f_2 method a() always throws NoSuchMethodError, so only the static method yields a value.
 */
package com.google.android.libraries.navigation.internal.navengine;

import com.google.android.libraries.navigation.internal.afs.j_2;

public final class NavEngineProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.er.a provideEngine(NavEngine navEngine) {
        return j_2.b(EngineWrapper.wrapEngine(navEngine));
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
