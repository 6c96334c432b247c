/*
 * Stores a latitude and longitude as doubles and gives them value equality. equals accepts any
 * LatLng2 and compares both coordinates through its getters, and hashCode mixes the same two
 * values, so equal objects hash alike.
 */
package com.google.android.libraries.navigation.internal.navdata;

/** Simple latitude/longitude pair. */
final class LatLngValue extends LatLng2 {

  private final double latitude;
  private final double longitude;

  LatLngValue(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public double getLatitude() {
    return latitude;
  }

  @Override
  public double getLongitude() {
    return longitude;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LatLng2) {
      LatLng2 that = (LatLng2) o;
      // Comparing bit patterns instead of using == makes NaN equal to NaN and keeps 0.0 and -0.0
      // apart, which matches how hashCode treats the same values.
      return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(that.getLatitude())
          && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(that.getLongitude());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit pattern into an int by XORing its high and low halves. For 1.0, whose bits
    // are 0x3FF0000000000000, this gives 0x3FF00000.
    h ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    return h;
  }

  @Override
  public String toString() {
    return "LatLng{latitude=" + latitude + ", longitude=" + longitude + "}";
  }
}
