/*
 * Supplies a gz value through a(): each call reads the current e_2 from settingsProvider, takes
 * its l_() and passes it through afs.j_2.b. Nothing is cached, so changed settings show up on the
 * next call; fromEvent is private, so outside code must use create and then a().
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.routing2.gz;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.config.e_2;

public final class MapCapabilitiesProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final a<e_2> settingsProvider;

    private MapCapabilitiesProvider(a<e_2> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static MapCapabilitiesProvider create(a<e_2> settingsProvider) {
        return new MapCapabilitiesProvider(settingsProvider);
    }

    private final gz getCapabilities() {
        return fromEvent(
                this.settingsProvider.a());
    }

    private static gz fromEvent(e_2 settings) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(settings.l_());
    }

    @Override
    public final Object a() {
        return getCapabilities();
    }
}
