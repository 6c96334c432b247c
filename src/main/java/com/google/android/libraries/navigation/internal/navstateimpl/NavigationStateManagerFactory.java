/*
 * Builds NavigationStateManager instances from five injected providers. create only stores the
 * providers, and every call to a() constructs a brand-new manager. The settings and route
 * providers are handed over still as providers, while the broadcaster, registry and executor are
 * resolved into values when each manager is built.
 */
package com.google.android.libraries.navigation.internal.navstateimpl;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.afs.c;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.ku.b;
import com.google.android.libraries.navigation.internal.config.e_2;
import com.google.android.libraries.navigation.internal.config.j_2;

/**
 * Implements f_2, so its a() is the entry point that produces managers.
 */
public final class NavigationStateManagerFactory implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<b> settingsProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<e_2> routeProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<StateBroadcaster> holderProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<j_2> configProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<bf> executorProvider;

    private NavigationStateManagerFactory(com.google.android.libraries.navigation.internal.agp.a<b> settingsProvider, com.google.android.libraries.navigation.internal.agp.a<e_2> routeProvider, com.google.android.libraries.navigation.internal.agp.a<StateBroadcaster> holderProvider, com.google.android.libraries.navigation.internal.agp.a<j_2> configProvider, com.google.android.libraries.navigation.internal.agp.a<bf> executorProvider) {
        this.settingsProvider = settingsProvider;
        this.routeProvider = routeProvider;
        this.holderProvider = holderProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    public static NavigationStateManagerFactory create(com.google.android.libraries.navigation.internal.agp.a<b> settingsProvider, com.google.android.libraries.navigation.internal.agp.a<e_2> routeProvider, com.google.android.libraries.navigation.internal.agp.a<StateBroadcaster> holderProvider, com.google.android.libraries.navigation.internal.agp.a<j_2> configProvider, com.google.android.libraries.navigation.internal.agp.a<bf> executorProvider) {
        return new NavigationStateManagerFactory(settingsProvider, routeProvider, holderProvider, configProvider, executorProvider);
    }

    /**
     * c.b turns each agp.a provider into the afr.a type the manager's constructor takes. The route
     * provider becomes that constructor's US argument, which supplies the initial e_2 settings.
     * The other three providers are called with a() here, so each manager gets whatever values
     * they return at build time.
     */
    private final NavigationStateManager build() {
        return assemble(c.b(this.settingsProvider), c.b(this.routeProvider), this.holderProvider.a(), this.configProvider.a(), this.executorProvider.a());
    }

    /**
     * Passes its arguments through unchanged, in the order the manager's constructor expects.
     */
    private static NavigationStateManager assemble(com.google.android.libraries.navigation.internal.afr.a<b> settingsProvider, com.google.android.libraries.navigation.internal.afr.a<e_2> routeProvider, StateBroadcaster broadcaster, j_2 configProvider, bf request) {
        return new NavigationStateManager(settingsProvider, routeProvider, broadcaster, configProvider, request);
    }

    /**
     * Returns Object because of the f_2 signature; the result is always a fresh
     * NavigationStateManager.
     */
    @Override
    public final Object a() {
        return this.build();
    }
}
