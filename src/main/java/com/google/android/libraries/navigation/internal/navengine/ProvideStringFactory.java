/*
 * Passes NavigationModule's tag string to ah.c and returns the resulting ah<String> through j_2.b.
 * a() always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.zt.ah;

public final class ProvideStringFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static ah<String> provideStringList(NavigationModule navigationModule) {
        return j_2.b(ah.c(navigationModule.tag));
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
