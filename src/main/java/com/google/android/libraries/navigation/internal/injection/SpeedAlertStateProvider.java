/*
 * Builds a js.e_2 speed-alert state on each a() call. It fetches an mo.g_2, an od.f_2 and an
 * ne.e_2 from three agp.a providers, passes them to the static factory js.e_2.a, and then passes
 * the result through j_2.b. Instances come only from create, and nothing is cached, so each call
 * queries every provider again.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class SpeedAlertStateProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> configProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> mapProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> prefStoreProvider;

    /**
     * The constructor and create take providers in the order mo.g_2, od.f_2, ne.e_2, which is not
     * the order the fields are declared in.
     */
    private SpeedAlertStateProvider(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> mapProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> prefStoreProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> configProvider) {
        this.mapProvider = mapProvider;
        this.prefStoreProvider = prefStoreProvider;
        this.configProvider = configProvider;
    }

    private com.google.android.libraries.navigation.internal.js.e_2 buildSpeedAlertState() {
        // The mapProvider value is passed as the eventBus argument of newSpeedAlertState, so this
        // order must follow the parameters of newSpeedAlertState.
        return newSpeedAlertState(this.mapProvider.a(), this.prefStoreProvider.a(), this.configProvider.a());
    }

    /**
     * provider is the mo.g_2 source, provider2 the od.f_2 and provider3 the ne.e_2.
     */
    public static SpeedAlertStateProvider create(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> provider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> provider2, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> provider3) {
        return new SpeedAlertStateProvider(provider, provider2, provider3);
    }

    private static com.google.android.libraries.navigation.internal.js.e_2 newSpeedAlertState(com.google.android.libraries.navigation.internal.mo.g_2 eventBus, com.google.android.libraries.navigation.internal.od.f_2 prefStore, com.google.android.libraries.navigation.internal.ne.e_2 config) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(com.google.android.libraries.navigation.internal.js.e_2.a(eventBus, prefStore, config));
    }

    @Override
    public Object a() {
        return buildSpeedAlertState();
    }
}
