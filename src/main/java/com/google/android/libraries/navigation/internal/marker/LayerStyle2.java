/*
 * Pairs a width and height with a marker style wrapped by bw.a, for use by a StyledLayer.
 * fromWidget takes the size from the Substitution's measure and fetches the style from the map's
 * style cache under StyledLayer.LAYER_ID. fromDefault uses a 1x1 size and the host's default
 * style. DirectionIndicator scales width, and the five-argument StyledLayer constructor uses
 * height as the initial pixel size.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.apps.gmm.renderer.UnitOfMeasure;
import com.google.android.apps.gmm.renderer.Substitution;
import com.google.android.libraries.navigation.internal.overlay.OverlayHost;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zt.bw;

final class LayerStyle2 {
    public final int width;
    public final int height;
    public final bt<StyleDescriptor> lazyMarker;

    private LayerStyle2(int width, int height, bt<StyleDescriptor> lazyMarker) {
        this.width = width;
        this.height = height;
        this.lazyMarker = lazyMarker;
    }

    static LayerStyle2 fromWidget(OverlayHost map, Substitution substitution) {
        UnitOfMeasure uniform = substitution.getMeasure();
        return new LayerStyle2(uniform.getWidth(), uniform.getHeight(), bw.a(() -> {
            return map.styleCache.getStyle(substitution, StyledLayer.LAYER_ID, null);
        }));
    }

    static LayerStyle2 fromDefault(OverlayHost map) {
        return new LayerStyle2(1, 1, bw.a(new DefaultLayerSupplier(map)));
    }
}
