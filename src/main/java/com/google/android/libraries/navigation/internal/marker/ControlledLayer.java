/*
 * A StyledLayer that also carries a ChevronParams. It is built through the four-argument
 * StyledLayer constructor, so it skips that class's pixel-size step.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.libraries.navigation.internal.overlay.OverlayHost;

public final class ControlledLayer extends StyledLayer {
    public final ChevronParams controller;

    public ControlledLayer(OverlayHost map, String label, LayerStyle2 config, LayerType layerType, ChevronParams controller) {
        super(map, label, config, layerType);
        this.controller = controller;
    }
}
