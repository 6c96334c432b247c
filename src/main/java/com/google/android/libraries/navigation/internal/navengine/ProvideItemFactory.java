/*
 * provideItem returns the gf.d from NavigationModule.getStats() through j_2.b. Calling a() instead
 * always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

import com.google.android.libraries.navigation.internal.afs.j_2;

public final class ProvideItemFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.gf.d provideItem(NavigationModule navigationModule) {
        return j_2.b(navigationModule.getStats());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
