/*
 * Layer listener that createMarker attaches to each spotlight layer. On every layer update it
 * wraps the marker's point in a MapFeature, sets the Marker as its only component and posts it on
 * the manager's event bus. Point and marker are fixed at construction, so every feature it posts
 * describes the same marker.
 */
package com.google.android.libraries.navigation.internal.spotlight;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.features.Feature;
import com.google.android.libraries.navigation.internal.features.MapFeature;
import com.google.android.libraries.navigation.internal.markers.Marker;
import com.google.android.libraries.navigation.internal.proto.LayerListener;

final class MarkerSelectTask extends LayerListener {
    private final MarkerManager owner;
    private final IntPoint position;
    private final Marker marker;
    MarkerSelectTask(MarkerManager owner, IntPoint position, Marker marker) {
        this.owner = owner;
        this.position = position;
        this.marker = marker;
    }

    private final void postSelectEvent() {
        Feature feature = new MapFeature(this.position);
        // The marker is the sole component, at index 0.
        feature.components = new Object[]{this.marker};
        this.owner.eventBus.post(feature);
    }

    @Override // com.google.android.libraries.navigation.internal.proto.LayerListener
    public final void onUpdate(Object obj) {
        // The update payload is ignored; each update posts a newly built feature.
        postSelectEvent();
    }
}
