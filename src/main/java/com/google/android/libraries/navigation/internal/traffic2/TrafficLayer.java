/*
 * Service component that exposes the TrafficTileProvider.
 */
package com.google.android.libraries.navigation.internal.traffic2;

import com.google.android.libraries.navigation.internal.locator.ServiceComponent;

public interface TrafficLayer extends ServiceComponent {
	
    TrafficTileProvider getTrafficProvider();
}
