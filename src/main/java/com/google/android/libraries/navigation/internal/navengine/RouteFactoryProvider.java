/*
 * Chooses the route factory: the one held in SourceOverrides when it is non-null, otherwise the bf
 * default given here. The choice is returned through j_2.b. NavEngines.create builds
 * SourceOverrides with a null route factory, so that path always yields the default. a() always
 * throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.navengine;

import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.oa.bf;

public final class RouteFactoryProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.nn.h_2<com.google.android.libraries.navigation.internal.afm.i_2.a, com.google.android.libraries.navigation.internal.afm.i_2.b> provideRouteFactory(SourceOverrides sourceOverrides, bf defaultRoute) {
        return j_2.b(sourceOverrides.orDefaultRoute(defaultRoute));
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
