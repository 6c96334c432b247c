/*
 * Turns each layer update for one instruction text into a RouteReadyEvent for that text's route,
 * posted through the owning overlay's mapView.
 */
package com.google.android.libraries.navigation.internal.routecallouts;

import com.google.android.libraries.navigation.internal.alternates.InstructionText;
import com.google.android.libraries.navigation.internal.incidents.RouteReadyEvent;
import com.google.android.libraries.navigation.internal.proto.EventHandler;
import com.google.android.libraries.navigation.internal.proto.LayerUpdate;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.zt.Preconditions;

final class ReadyEventHandler extends EventHandler {
    
    private final InstructionText source;
    private final AlternateRoutesOverlay owner;

    ReadyEventHandler(AlternateRoutesOverlay owner, InstructionText source) {
        this.owner = owner;
        this.source = source;
    }

    private final void postReady() {
        final LatLng2 route = this.source.route;
        // Fails fast if the owner has no mapView when the event arrives.
        Preconditions.checkNotNull(this.owner.mapView).post(new RouteReadyEvent(route));
    }

    @Override
    public final void onEvent(final Object obj) {
        // The cast throws if the event is not a LayerUpdate; its contents are otherwise unused.
        final LayerUpdate layerUpdate = (LayerUpdate) obj;
        postReady();
    }
}
