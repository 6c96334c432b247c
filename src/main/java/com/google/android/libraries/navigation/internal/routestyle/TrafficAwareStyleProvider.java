/*
 * Chooses a traffic colour scheme for a route: driving-like travel modes get the with-traffic
 * schemes, and every other mode, null included, is handed to UniformStyleProvider. Used through
 * the single INSTANCE.
 */
package com.google.android.libraries.navigation.internal.routestyle;

import com.google.android.libraries.navigation.internal.traffic2.TrafficColorPicker;
import com.google.android.libraries.navigation.internal.traffic2.TrafficColorScheme;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

/**
 * A style provider which adds colors for traffic display.
 */
public final class TrafficAwareStyleProvider implements TrafficColorPicker {

  public static final TrafficAwareStyleProvider INSTANCE = new TrafficAwareStyleProvider();

  private TrafficAwareStyleProvider() {}

  @Override
  public TrafficColorScheme pickColor(TravelMode transportMode, boolean selected) {
    // Only drive, two-wheeler, taxi and taxicab qualify; selected then picks between the selected
    // and unselected traffic schemes.
    if (transportMode == TravelMode.DRIVE
        || transportMode == TravelMode.TWO_WHEELER
        || transportMode == TravelMode.TAXI
        || transportMode == TravelMode.TAXICAB) {
      return selected
          ? TrafficColorScheme.SELECTED_WITH_TRAFFIC
          : TrafficColorScheme.UNSELECTED_WITH_TRAFFIC;
    } else {
      return UniformStyleProvider.INSTANCE.pickColor(transportMode, selected);
    }
  }
}
