package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.navevents2.DistanceSetting;
import com.google.android.libraries.navigation.internal.util.Lazy;
import com.google.android.libraries.navigation.internal.util.TileDefaults;

/** Distance spec values. */
public final class DistanceSpec {

  /**
   * The fallback spec is disabled, in kilometres, with TileDefaults.EMPTY passed through a raw
   * Lazy cast in place of a computed distance.
   */
  public static final DistanceSpec DEFAULT = new DistanceSpec((Lazy) TileDefaults.EMPTY, DistanceSetting.DistanceUnit.KILOMETERS, false);

  /** The distance value. */
  public final Lazy<Integer> distance;

  /** The distance unit. */
  public final DistanceSetting.DistanceUnit unit;

  /** Whether this setting is enabled. */
  public final boolean enabled;

  /** Creates {@link DistanceSpec} with the given distance. */
  public DistanceSpec(Integer distance, DistanceSetting.DistanceUnit unit, boolean enabled) {
    // Wraps the plain value with Lazy.of, so both constructors store the same field type.
    this(Lazy.of(distance), unit, enabled);
  }

  /** Creates {@link DistanceSpec} with a wrapped distance. */
  public DistanceSpec(Lazy<Integer> distance, DistanceSetting.DistanceUnit unit, boolean enabled) {
    this.distance = distance;
    this.unit = unit;
    this.enabled = enabled;
  }
}
