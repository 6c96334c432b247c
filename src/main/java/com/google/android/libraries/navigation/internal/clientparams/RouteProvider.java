/*
 * Supplies an hx value through a(): each call reads the current e_2 from settingsProvider, takes
 * its l() and passes it through afs.j_2.b, caching nothing. fromEvent is public and static, so a
 * caller holding an e_2 can get the same hx without a provider.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.routing2.hx;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.config.e_2;

public final class RouteProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final a<e_2> settingsProvider;

    private RouteProvider(a<e_2> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static RouteProvider create(a<e_2> settingsProvider) {
        return new RouteProvider(settingsProvider);
    }

    private final hx getRoute() {
        return fromEvent(
                this.settingsProvider.a());
    }

    public static hx fromEvent(e_2 settings) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(settings.l());
    }

    @Override
    public final Object a() {
        return getRoute();
    }
}
