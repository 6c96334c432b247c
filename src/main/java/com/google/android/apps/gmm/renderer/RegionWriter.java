/*
 * Declares one callback that takes a LabelRenderer and two integer arguments.
 */
package com.google.android.apps.gmm.renderer;

public interface RegionWriter {
    void writeRegion(LabelRenderer labelRenderer, int i, int i2);
}
