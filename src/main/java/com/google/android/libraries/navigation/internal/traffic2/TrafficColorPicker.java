/*
 * Chooses a TrafficColorScheme for a travel mode, given whether its route is selected.
 */
package com.google.android.libraries.navigation.internal.traffic2;

import com.google.android.libraries.navigation.internal.transit.TravelMode;

public interface TrafficColorPicker {
	
    TrafficColorScheme pickColor(TravelMode mode, boolean selected);
}
