/*
 * No-argument callback passed to TrafficTileProvider.getIcon.
 */
package com.google.android.libraries.navigation.internal.traffic2;

public interface TrafficListener {
	
    void onUpdate();
}
