package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.apps.gmm.map.api.model.IntPoint;

/** A thread local holding an array of four {@code IntPoint} slots per thread. */
final class ArrayPoolLocal extends ThreadLocal<IntPoint[]> {
  /**
   * Each thread gets its own four-slot array on its first get. All slots start null.
   */
  @Override
  public final IntPoint[] initialValue() {
    return new IntPoint[4];
  }
}
