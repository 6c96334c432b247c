package com.google.android.libraries.navigation.internal.scoring;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages.anchor.Anchor;

/**
 * A candidate callout location, specifying a map location to anchor and a
 * relative orientation around that point.
 */
public final class Placement {
    /**
     * Final and overwritten in place by withPosition, so holders of this reference see later
     * positions.
     */
    public final IntPoint position = new IntPoint();
    /**
     * Stays the default until chooseBestAnchor assigns the winning anchor.
     */
    public Anchor anchor = Anchor.BOTTOM_LEFT;

    /**
     * Modifies the existing candidate to have the point.
     * @return this instance, for fluent style.
     */
    public final Placement withPosition(IntPoint point) {
        position.set(point);
        return this;
    }
}
