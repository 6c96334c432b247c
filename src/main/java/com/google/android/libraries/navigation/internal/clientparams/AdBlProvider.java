/*
 * Produces an act.bl value on demand: each call to a() reads the current e_2 from settingsProvider
 * and passes its ad() through afs.j_2.b, so nothing is cached and changed settings show up on the
 * next call.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.config.e_2;

public final class AdBlProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final a<e_2> settingsProvider;

    private AdBlProvider(a<e_2> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static AdBlProvider create(a<e_2> settingsProvider) {
        return new AdBlProvider(settingsProvider);
    }

    private final com.google.android.libraries.navigation.internal.act.bl getAdBl() {
        return fromEvent(
                this.settingsProvider.a());
    }

    /**
     * Public and static, so a caller holding an e_2 gets the same result without a provider.
     */
    public static com.google.android.libraries.navigation.internal.act.bl fromEvent(e_2 settings) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(settings.ad());
    }

    @Override
    public final Object a() {
        return getAdBl();
    }
}
