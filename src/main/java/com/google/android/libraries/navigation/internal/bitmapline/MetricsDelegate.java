/*
 * Answers scale queries, either at a given point or overall, by fetching the component's current
 * MapViewState on every call.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.camera3.p;
import com.google.android.libraries.navigation.internal.camera3.y;

final class MetricsDelegate implements p {

    private final MapViewComponent sink;
    private final y config;

    MetricsDelegate(
            MapViewComponent sink, y config) {
        this.sink = sink;
        this.config = config;
    }

    @Override
    public final float a(h1 point) {
        // The cast throws ClassCastException if getMapViewState returns some other type.
        MapViewState provider = (MapViewState)this.sink.getMapViewState();
        return provider.getScaleAt(point);
    }

    @Override
    public final float a() {
        MapViewState provider = (MapViewState)this.sink.getMapViewState();
        return provider.getScale();
    }
}
