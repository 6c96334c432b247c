/*
 * Builds a fresh LifecycleAdapter on each call to a(), drawing a Renderer and a NavCardRenderer
 * from the two providers handed to create. Nothing is cached here, so every call queries both
 * providers again.
 */
package com.google.android.libraries.navigation.internal.lifecycle;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.ih.NavCardRenderer;
import com.google.android.libraries.navigation.internal.renderer.Renderer;

public final class ServiceFactory implements f_2 {

    private final com.google.android.libraries.navigation.internal.agp.a<Renderer> rendererProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<NavCardRenderer> configProvider;

    /**
     * Private, so create is the only way in; the providers are kept as given and not queried until
     * a() runs.
     */
    private ServiceFactory(com.google.android.libraries.navigation.internal.agp.a<Renderer> rendererProvider,
            com.google.android.libraries.navigation.internal.agp.a<NavCardRenderer> configProvider) {
        this.rendererProvider = rendererProvider;
        this.configProvider = configProvider;
    }

    public static ServiceFactory create(com.google.android.libraries.navigation.internal.agp.a<Renderer> rendererProvider,
            com.google.android.libraries.navigation.internal.agp.a<NavCardRenderer> configProvider) {
        return new ServiceFactory(rendererProvider, configProvider);
    }

    private final LifecycleAdapter provide() {
        // Java evaluates arguments left to right, so the renderer provider is queried before the
        // config provider.
        return newInstance(rendererProvider.a(), configProvider.a());
    }

    @Override
    public final Object a() {
        return provide();
    }

    private static LifecycleAdapter newInstance(Renderer renderer, NavCardRenderer config) {
        return new LifecycleAdapter(renderer, config);
    }
}
