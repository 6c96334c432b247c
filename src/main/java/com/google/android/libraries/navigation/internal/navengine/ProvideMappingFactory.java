/*
 * provideMapping asks a NavigationModule to build a map from model.x keys to afr.a values, using
 * the given eq.c item, and returns the map through j_2.b. The interface method a() always throws
 * NoSuchMethodError, so callers must use the static provideMapping.
 */
package com.google.android.libraries.navigation.internal.navengine;

import java.util.Map;

import com.google.android.libraries.navigation.internal.afs.j_2;

public final class ProvideMappingFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static Map<com.google.android.apps.gmm.map.api.model.x, com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.eq.c>> provideMapping(NavigationModule navigationModule, com.google.android.libraries.navigation.internal.eq.c item) {
        return j_2.b(navigationModule.buildEntries(item));
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
