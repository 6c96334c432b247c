/*
 * Picks a uniform colour scheme for any travel mode through the single INSTANCE, and also serves
 * as the fallback for TrafficAwareStyleProvider.
 */
package com.google.android.libraries.navigation.internal.routestyle;

import com.google.android.libraries.navigation.internal.traffic2.TrafficColorPicker;
import com.google.android.libraries.navigation.internal.traffic2.TrafficColorScheme;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

/**
 * Style provider for basic non-traffic-aware styling.
 */
public final class UniformStyleProvider implements TrafficColorPicker {

  public static final UniformStyleProvider INSTANCE = new UniformStyleProvider();

  private UniformStyleProvider() {}

  @Override
  public TrafficColorScheme pickColor(TravelMode transportMode, boolean selected) {
    // transportMode is ignored and only selected decides, so a null mode works too.
    return selected ? TrafficColorScheme.SELECTED_UNIFORM : TrafficColorScheme.UNSELECTED_UNIFORM;
  }
}
