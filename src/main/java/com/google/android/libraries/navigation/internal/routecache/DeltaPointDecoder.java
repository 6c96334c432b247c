package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.libraries.navigation.internal.abg.a;
import com.google.android.libraries.navigation.internal.agl.bw;

import java.util.Iterator;

/**
 * Decodes a sequence of points encoded as delta-encoded sequence of ints. That is, every point is
 * encoded as difference from its predecessor.
 */
public final class DeltaPointDecoder implements Iterator {
  /**
   * last_lat and last_lng accumulate across reads, so points must be read in order from the start
   * of the stream, with one decoder per stream.
   */
  private final bw src;
  private int last_lat = 0;
  private int last_lng = 0;

  public DeltaPointDecoder(bw src) {
    this.src = src;
  }

  public a nextPoint() {
    // A new point is allocated on each call. readPoint can fill a point the caller reuses.
    a pt = new a(0, 0, 0);
    readPoint(pt);
    return pt;
  }

  @Override
  public boolean hasNext() {
    // This only checks that one more value exists, while a point consumes two.
    return src.hasNext();
  }

  @Override
  public Object next() {
    return nextPoint();
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

  /** Reads point from the underlying stream of ints. */
  public void readPoint(a pt) {
    // Reads latitude then longitude, each zigzag-encoded. For example, 3 decodes to -2 and 4 to 2.
    int lat = unzigzag(src.a());
    int lng = unzigzag(src.a());

    // Latitude is summed without wrapping. Only longitude wraps.
    last_lat += lat;
    last_lng = addWrapped(last_lng, lng);

    pt.a = last_lat;
    pt.b = last_lng;
  }

  /** Zigzag decoding. */
  private static int unzigzag(int original) {
    // If the lowest bit is set, the shifted value is inverted.
    return (-(original & 1)) ^ (original >>> 1);
  }

  /**
   * The sum is done in long so the int addition cannot overflow. For example, 17,999,000 + 2,000 =
   * 18,001,000 wraps to -17,999,000.
   */
  private static int addWrapped(int base, int shift) {
    // Adds the delta and wraps the result into (-18000000, 18000000].
    long result = (long) base + (long) shift;
    if (result <= -1800 * 10000) {
      result += 3600 * 10000;
    } else if (result > 1800 * 10000) {
      result -= 3600 * 10000;
    }
    return (int) result;
  }
}
