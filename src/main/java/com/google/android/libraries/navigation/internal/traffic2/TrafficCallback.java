/*
 * Receives a DrawableSpec, as passed to TrafficTileProvider.getTileDataWithCallback.
 */
package com.google.android.libraries.navigation.internal.traffic2;

import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;

public interface TrafficCallback {

    void onTrafficData(DrawableSpec spec);
}
