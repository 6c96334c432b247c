/*
 * Builds a map from map layer type to a lazily wrapped layer handler, with a single entry for the
 * base layer. create keeps an injected handler provider. Each get call wraps that provider with
 * Providers.lazy, puts the result under MapLayerType.BASE through MapFactory.of, and passes the
 * map through Bindings.requireProvided before returning it.
 */
package com.google.android.libraries.navigation.internal.basemap;

import com.google.android.apps.gmm.map.api.model.MapLayerType;
import com.google.android.libraries.navigation.internal.collections.MapFactory;
import com.google.android.libraries.navigation.internal.deferred.LazyValue;
import com.google.android.libraries.navigation.internal.di.Bindings;
import com.google.android.libraries.navigation.internal.di.Providers;
import com.google.android.libraries.navigation.internal.di.Supplier;
import com.google.android.libraries.navigation.internal.layer.LayerHandler;
import com.google.android.libraries.navigation.internal.provider.InstanceProvider;

import java.util.Map;

public final class BaseMapProviderFactory implements Supplier {
    /**
     * Kept for the factory's whole life; every map built wraps this same provider in a new lazy
     * value.
     */
    private final InstanceProvider<LayerHandler> basemapProvider;

    private BaseMapProviderFactory(InstanceProvider<LayerHandler> provider) {
        this.basemapProvider = provider;
    }

    public static BaseMapProviderFactory create(InstanceProvider<LayerHandler> provider) {
        return new BaseMapProviderFactory(provider);
    }

    private final Map<MapLayerType, LazyValue<LayerHandler>> createMap() {
        return buildMap(Providers.lazy(this.basemapProvider));
    }

    // Binds the lazily created handler to the base layer.
    private static Map<MapLayerType, LazyValue<LayerHandler>> buildMap(LazyValue<LayerHandler> basemapProvider) {
        return Bindings.requireProvided(MapFactory.of(MapLayerType.BASE, basemapProvider));
    }

    @Override
    public final Object get() {
        // Builds a new map on every call instead of caching one; the return type is Object because
        // Supplier requires it.
        return createMap();
    }
}
