/*
 * Supplies a gb value through a(): each call reads the current e_2 from settingsProvider, takes
 * its R() and passes it through afs.j_2.b, caching nothing. fromEvent is public and static, so a
 * caller holding an e_2 can get the same gb without a provider.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.connectivity.gb;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.config.e_2;

public final class TrafficProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final a<e_2> settingsProvider;

    private TrafficProvider(a<e_2> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static TrafficProvider create(a<e_2> settingsProvider) {
        return new TrafficProvider(settingsProvider);
    }

    private final gb getTraffic() {
        return fromEvent(
                this.settingsProvider.a());
    }

    public static gb fromEvent(e_2 settings) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(settings.R());
    }

    @Override
    public final Object a() {
        return getTraffic();
    }
}
