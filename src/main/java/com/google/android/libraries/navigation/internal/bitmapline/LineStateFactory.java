/*
 * Builds a fresh state object on each request from the owning component's current fields and
 * providers. Nothing is cached, so every a() call reads the owner again and reflects any change
 * made to it since the last call.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.gt.c;
import com.google.android.libraries.navigation.internal.gt.d;
import com.google.android.libraries.navigation.internal.zt.bt;

final class LineStateFactory implements bt {

    private final MapViewComponent owner;

    LineStateFactory(MapViewComponent owner) {
        this.owner = owner;
    }

    private final c buildState() {
        MapViewComponent first;
        MapViewComponent second;
        // The component's render context is fetched twice, once for the inner d and once for the
        // outer object. The enabled and supportsTilt values are read at call time.
        return new c(
                this.owner.stateProvider.a(),
                new d(
                        (first = this.owner).glRenderer,
                        first.eventSink,
                        first.tileSource,
                        first.resources,
                        first.sessionState,
                        first.getRenderContext(),
                        (second = this.owner).enabled,
                        second.supportsTilt
                ),
                this.owner.getRenderContext(),
                this.owner.layerConfig.a(),
                this.owner.renderConfig
        );
    }

    @Override
    public final Object a() {
        return this.buildState();
    }
}
