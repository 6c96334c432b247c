/*
 * Value object for one location snapshot: a position, a provider and a list of segment ids, plus
 * several flag-and-value pairs. Each field is returned by the LocationSnapshot accessor that its
 * doc comment names. SnappedLocationBuilder fills every field before it calls the constructor.
 * equals accepts any LocationSnapshot and compares it field by field through those same accessors,
 * and hashCode mixes the same sixteen fields in the same order, so equal objects hash alike.
 */
package com.google.android.libraries.navigation.internal.navdata;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

final class SnappedLocation extends LocationSnapshot {

  /**
   * equals and hashCode call methods on latLng, connectedNonBranchingSegmentIds and provider
   * without null checks, so a null passed straight to the constructor makes them throw
   * NullPointerException. The builder refuses null for all three.
   */
  private final LatLng2 latLng;
  private final boolean isGpsAccurate;
  private final boolean onRoad;
  /**
   * Each has* flag travels with the value declared after it. The value is stored and compared even
   * when its flag is false, so two snapshots with hasAccuracy false but different accuracy values
   * are not equal.
   */
  private final boolean hasAccuracy;
  private final float accuracy;
  private final boolean hasBearing;
  private final float bearing;
  private final boolean hasSpeed;
  private final float speed;
  private final boolean hasModalDistanceAlongRouteMeters;
  private final double modalDistanceAlongRouteMeters;
  private final boolean hasOnRouteConfidence;
  private final double onRouteConfidence;
  private final boolean inStartupConfusion;
  private final ImmutableList<Integer> connectedNonBranchingSegmentIds;
  private final String provider;

  /**
   * Stores every argument as given, with no checks. Many neighbouring parameters share a type
   * (booleans, floats, doubles), so arguments passed in the wrong order still compile.
   * SnappedLocationBuilder.build passes them in exactly this order.
   */
  SnappedLocation(LatLng2 latLng, boolean isGpsAccurate, boolean onRoad, boolean hasAccuracy, float accuracy, boolean hasBearing,
		  float bearing, boolean hasSpeed, float speed, boolean hasModalDistanceAlongRouteMeters,
		  double modalDistanceAlongRouteMeters, boolean hasOnRouteConfidence, double onRouteConfidence,
		  boolean inStartupConfusion, ImmutableList<Integer> connectedNonBranchingSegmentIds, String provider)
  {
  this.latLng = latLng;
  this.isGpsAccurate = isGpsAccurate;
  this.onRoad = onRoad;
  this.hasAccuracy = hasAccuracy;
  this.accuracy = accuracy;
  this.hasBearing = hasBearing;
  this.bearing = bearing;
  this.hasSpeed = hasSpeed;
  this.speed = speed;
  this.hasModalDistanceAlongRouteMeters = hasModalDistanceAlongRouteMeters;
  this.modalDistanceAlongRouteMeters = modalDistanceAlongRouteMeters;
  this.hasOnRouteConfidence = hasOnRouteConfidence;
  this.onRouteConfidence = onRouteConfidence;
  this.inStartupConfusion = inStartupConfusion;
  this.connectedNonBranchingSegmentIds = connectedNonBranchingSegmentIds;
  this.provider = provider;
  }

  /** Returns {@code latLng}. */
  @Override
  public LatLng2 getLocation() {
    return latLng;
  }

  /** Returns {@code isGpsAccurate}. */
  @Override
  public boolean isMock() {
    return isGpsAccurate;
  }

  /** Returns {@code onRoad}. */
  @Override
  public boolean hasBearing() {
    return onRoad;
  }

  /** Returns {@code hasAccuracy}. */
  @Override
  public boolean hasSpeed() {
    return hasAccuracy;
  }

  /** Returns {@code accuracy}. */
  @Override
  public float getAccuracy() {
    return accuracy;
  }

  /** Returns {@code hasBearing}. */
  @Override
  public boolean hasAccuracy() {
    return hasBearing;
  }

  /** Returns {@code bearing}. */
  @Override
  public float getBearing() {
    return bearing;
  }

  /** Returns {@code hasSpeed}. */
  @Override
  public boolean hasBearingAccuracy() {
    return hasSpeed;
  }

  /** Returns {@code speed}. */
  @Override
  public float getSpeedAccuracyMetersPerSecond() {
    return speed;
  }

  /** Returns {@code hasModalDistanceAlongRouteMeters}. */
  @Override
  public boolean hasSpeedAccuracy() {
    return hasModalDistanceAlongRouteMeters;
  }

  /** Returns {@code modalDistanceAlongRouteMeters}. */
  @Override
  public double getAltitude() {
    return modalDistanceAlongRouteMeters;
  }

  /** Returns {@code hasOnRouteConfidence}. */
  @Override
  public boolean hasAltitude() {
    return hasOnRouteConfidence;
  }

  /** Returns {@code onRouteConfidence}. */
  @Override
  public double getVerticalAccuracyMeters() {
    return onRouteConfidence;
  }

  /** Returns {@code inStartupConfusion}. */
  @Override
  public boolean hasVerticalAccuracy() {
    return inStartupConfusion;
  }

  /** Returns {@code connectedNonBranchingSegmentIds}. */
  @Override
  public ImmutableList<Integer> getSensorIds() {
    return connectedNonBranchingSegmentIds;
  }

  /** Returns the provider of this location. */
  @Override
  public String getProvider() {
    return provider;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocationSnapshot) {
      LocationSnapshot that = (LocationSnapshot) o;
      // Compares through the other object's accessors rather than its fields, so it can also match
      // other LocationSnapshot implementations. Each field here is checked against the accessor
      // that returns that same field in this class, which keeps equality between two
      // SnappedLocations symmetric. Floats and doubles are compared by bit pattern, so NaN matches
      // NaN while 0.0f and -0.0f differ.
      return latLng.equals(that.getLocation())
          && isGpsAccurate == that.isMock()
          && onRoad == that.hasBearing()
          && hasAccuracy == that.hasSpeed()
          && Float.floatToIntBits(accuracy) == Float.floatToIntBits(that.getAccuracy())
          && hasBearing == that.hasAccuracy()
          && Float.floatToIntBits(bearing) == Float.floatToIntBits(that.getBearing())
          && hasSpeed == that.hasBearingAccuracy()
          && Float.floatToIntBits(speed) == Float.floatToIntBits(that.getSpeedAccuracyMetersPerSecond())
          && hasModalDistanceAlongRouteMeters == that.hasSpeedAccuracy()
          && Double.doubleToLongBits(modalDistanceAlongRouteMeters)
              == Double.doubleToLongBits(that.getAltitude())
          && hasOnRouteConfidence == that.hasAltitude()
          && Double.doubleToLongBits(onRouteConfidence)
              == Double.doubleToLongBits(that.getVerticalAccuracyMeters())
          && inStartupConfusion == that.hasVerticalAccuracy()
          && connectedNonBranchingSegmentIds.equals(that.getSensorIds())
          && provider.equals(that.getProvider());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field, in the order equals checks them, multiplies by 1000003 and
    // XORs in that field's hash; int overflow wraps silently. Booleans contribute 1231 or 1237 and
    // floats contribute their raw bits, the same values that Boolean.hashCode and Float.hashCode
    // give.
    int h = 1;
    h *= 1000003;
    h ^= latLng.hashCode();
    h *= 1000003;
    h ^= isGpsAccurate ? 1231 : 1237;
    h *= 1000003;
    h ^= onRoad ? 1231 : 1237;
    h *= 1000003;
    h ^= hasAccuracy ? 1231 : 1237;
    h *= 1000003;
    h ^= Float.floatToIntBits(accuracy);
    h *= 1000003;
    h ^= hasBearing ? 1231 : 1237;
    h *= 1000003;
    h ^= Float.floatToIntBits(bearing);
    h *= 1000003;
    h ^= hasSpeed ? 1231 : 1237;
    h *= 1000003;
    h ^= Float.floatToIntBits(speed);
    h *= 1000003;
    h ^= hasModalDistanceAlongRouteMeters ? 1231 : 1237;
    h *= 1000003;
    // Reduces the double to an int by XORing the high and low halves of its 64-bit pattern, as
    // Double.hashCode does.
    h ^= (int) ((Double.doubleToLongBits(modalDistanceAlongRouteMeters) >>> 32)
        ^ Double.doubleToLongBits(modalDistanceAlongRouteMeters));
    h *= 1000003;
    h ^= hasOnRouteConfidence ? 1231 : 1237;
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(onRouteConfidence) >>> 32)
        ^ Double.doubleToLongBits(onRouteConfidence));
    h *= 1000003;
    h ^= inStartupConfusion ? 1231 : 1237;
    h *= 1000003;
    h ^= connectedNonBranchingSegmentIds.hashCode();
    h *= 1000003;
    h ^= provider.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Prints each value under its field name. A null field prints as null rather than throwing.
    return "SnappedLocation{latLng=" + latLng
        + ", isGpsAccurate=" + isGpsAccurate
        + ", onRoad=" + onRoad
        + ", hasAccuracy=" + hasAccuracy
        + ", accuracy=" + accuracy
        + ", hasBearing=" + hasBearing
        + ", bearing=" + bearing
        + ", hasSpeed=" + hasSpeed
        + ", speed=" + speed
        + ", hasModalDistanceAlongRouteMeters=" + hasModalDistanceAlongRouteMeters
        + ", modalDistanceAlongRouteMeters=" + modalDistanceAlongRouteMeters
        + ", hasOnRouteConfidence=" + hasOnRouteConfidence
        + ", onRouteConfidence=" + onRouteConfidence
        + ", inStartupConfusion=" + inStartupConfusion
        + ", connectedNonBranchingSegmentIds=" + connectedNonBranchingSegmentIds
        + ", provider=" + provider
        + "}";
  }
}
