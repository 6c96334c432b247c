/*
 * Holds the mutable color inputs for the direction indicator and sends layer creation to the
 * LocationDotFactory it was built with. DirectionIndicator writes colorIndex and palette directly,
 * so computeColor sees the new values on its next call.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.libraries.navigation.internal.bluedot.ColorScheme;
import com.google.android.libraries.navigation.internal.puckresources.MapDrawables;

public final class ArrowState {
    private final LocationDotFactory scene;
    public int colorIndex;
    public ColorScheme palette;
    public boolean pulsing;

    ArrowState(LocationDotFactory scene, boolean pulsing, int colorIndex, ColorScheme palette) {
        this.scene = scene;
        this.pulsing = pulsing;
        this.palette = palette;
        this.colorIndex = colorIndex;
    }

    /**
     * Reads palette on every call, so palette must be non-null before this runs or a
     * NullPointerException follows.
     */
    final int computeColor() {
        ColorScheme scheme = this.palette;
        boolean isPulsing = this.pulsing;
        return scheme.getColor(isPulsing, this.colorIndex);
    }

    final StyledLayer createArrowLayer() {
        return this.scene.createLayer("Direction arrow around the blue dot", MapDrawables.newDirectionPointer);
    }

    final StyledLayer createLayer(String what, int style2) {
        return this.scene.createLayer(what, style2);
    }
}
