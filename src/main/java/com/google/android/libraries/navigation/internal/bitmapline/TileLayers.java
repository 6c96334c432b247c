/*
 * Groups a source identifier with three c values behind abstract getters; create passes all four,
 * in argument order, to f_2 and returns it.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.apps.gmm.map.internal.vector.gl.c;

abstract class TileLayers {
    public static TileLayers create(com.google.android.libraries.navigation.internal.adm.ct layerSourceIdentifier, c baseStrategy, c labelStrategy, c roadStrategy) {
        return new f_2(layerSourceIdentifier, baseStrategy, labelStrategy, roadStrategy);
    }

    abstract com.google.android.libraries.navigation.internal.adm.ct getSource();

    abstract c getBaseLayer();

    abstract c getOverlayLayer();

    abstract c getFallbackLayer();
}
