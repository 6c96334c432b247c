/*
 * Supplies the eu.p configuration for the current settings. An instance holds a factory of ne.e_2
 * settings in the field parent; each a() call asks it for settings and passes them to the static
 * provide. provide does not build directly but goes to ProviderCache.get, so repeated calls with
 * the same settings instance return the same NavigationConfig, while a different instance replaces
 * the cached one.
 */
package com.google.android.libraries.navigation.internal.basemap;

public final class NavigationConfigProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> parent;

    private NavigationConfigProvider(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> settings) {
        this.parent = settings;
    }

    public static NavigationConfigProvider of(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ne.e_2> factory) {
        return new NavigationConfigProvider(factory);
    }

    private final com.google.android.libraries.navigation.internal.eu.p getInstance() {
        return provide(parent.a());
    }

    public static com.google.android.libraries.navigation.internal.eu.p provide(com.google.android.libraries.navigation.internal.ne.e_2 settings) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(ProviderCache.get(settings));
    }

    @Override
    public final Object a() {
        return getInstance();
    }
}
