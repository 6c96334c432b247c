/*
 * Adapts the map's ad callbacks to MapEventManager: POI picks go to onPointOfInterestPick, b goes
 * to notifyPointPicked, and both single-point callbacks a and c go to notifyTapped. It keeps no
 * state besides the parent.
 */
package com.google.android.libraries.navigation.internal.mapview;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.acd.l_2;
import com.google.android.libraries.navigation.internal.adm.bb;
import com.google.android.libraries.navigation.internal.core.cg;
import com.google.android.libraries.navigation.internal.proto.ad;
import com.google.android.libraries.navigation.internal.proto.bj;

/**
 * Wrapper class for a tap-pick listener.
 */
final class SingleTapForwarder implements ad {

    private final MapEventManager parent;

    public SingleTapForwarder(MapEventManager parent) {
        this.parent = l_2.b(parent, "SingleTapPickHandler.parent");
    }

    /**
     * On a pick, calls the parent function for POIs.
     */
    @Override
    public final void a(bj picked, h1 pickPoint) {
        l_2.b(picked, "pickObject");
        l_2.b(pickPoint, "pickLocation");

        // Only a message of type bb is forwarded; any other picked content is dropped without
        // calling the parent.
        cg message = picked.b().i();
        if (message instanceof bb) {
            bb pickedData = (bb) message;
            parent.onPointOfInterestPick(pickedData, pickPoint);
        }
    }

    @Override
    public final void b(h1 pickPoint) {
        parent.notifyPointPicked(pickPoint);
    }

    @Override
    public final void c(h1 pickPoint) {
        parent.notifyTapped(pickPoint);
    }

    @Override
    public final void a(h1 pickPoint) {
        // Same handling as c(h1): both end in notifyTapped.
        parent.notifyTapped(pickPoint);
    }

}
