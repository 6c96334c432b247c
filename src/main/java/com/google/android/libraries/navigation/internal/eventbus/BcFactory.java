/*
 * Supplies a new bc on each call to a(), built from whatever g_2 event bus the stored provider
 * returns at that moment; create is the only public way to make the factory.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.mo.g_2;

public final class BcFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<g_2> provider;

    private BcFactory(com.google.android.libraries.navigation.internal.agp.a<g_2> provider) {
        this.provider = provider;
    }

    public static BcFactory create(com.google.android.libraries.navigation.internal.agp.a<g_2> provider) {
        return new BcFactory(provider);
    }

    private final bc createBc() {
        // The provider is asked again on every call.
        return newBc(this.provider.a());
    }

    private static bc newBc(g_2 eventBus) {
        return new bc(eventBus);
    }

    @Override
    public final Object a() {
        return createBc();
    }
}
