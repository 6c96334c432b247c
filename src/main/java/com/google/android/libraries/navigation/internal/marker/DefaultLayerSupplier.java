/*
 * Returns the OverlayHost's default style for StyledLayer.LAYER_ID on each a() call.
 * LayerStyle2.fromDefault wraps it with bw.a to give 1x1 configs their marker style.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.libraries.navigation.internal.overlay.OverlayHost;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.zt.bt;

final class DefaultLayerSupplier implements bt<StyleDescriptor> {
    private final OverlayHost layers;

    @Override // com.google.android.libraries.navigation.internal.zt.bt
    public final StyleDescriptor a() {
        return layers.defaultStyle(StyledLayer.LAYER_ID);
    }

    DefaultLayerSupplier(OverlayHost layers) {
        this.layers = layers;
    }
}
