/*
 * Forwards bounds changes of one instruction text's callout to the owning overlay's
 * MarkerBoundsTracker, keyed by that text's route.
 */
package com.google.android.libraries.navigation.internal.routecallouts;

import com.google.android.libraries.navigation.internal.alternates.BoundsListener;
import com.google.android.libraries.navigation.internal.alternates.InstructionText;
import com.google.android.libraries.navigation.internal.geometry.Bounds;

final class BoundsForwarder implements BoundsListener {
    
    private final InstructionText source;
    private final AlternateRoutesOverlay owner;

    BoundsForwarder(AlternateRoutesOverlay owner, InstructionText source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void onBoundsChanged(final Bounds bounds) {
        // The tracker is read once into a local; when the owner has none, the change is dropped.
        final MarkerBoundsTracker callback = this.owner.callback;
        if (callback != null) {
            callback.updateBounds(this.source.route, bounds);
        }
    }
}
