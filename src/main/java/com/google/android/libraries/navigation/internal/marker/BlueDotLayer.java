/*
 * Contract for a blue-dot drawing layer: update takes each new BlueDotState together with a
 * LayerStore, setVisible toggles display, and release frees the layer.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.libraries.navigation.internal.bluedot.BlueDotState;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;

public interface BlueDotLayer {
    void release();

    void setVisible(boolean visible);

    void update(BlueDotState state, LayerStore layerStore);
}
