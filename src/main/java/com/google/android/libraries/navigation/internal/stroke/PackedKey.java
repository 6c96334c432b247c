package com.google.android.libraries.navigation.internal.stroke;

import java.util.Arrays;

/**
 * A 64-bit key split into its low word without the low byte, its low byte and its high word. The
 * low word carries the overlap flags.
 */
public final class PackedKey {
  private int lowBits;
  private byte lowByte;
  private int highBits;

  public PackedKey() {
    this(0L);
  }

  public PackedKey(long packed) {
    lowBits = (int) (packed & 0xffffff00);
    lowByte = (byte) (packed & 0xff);
    highBits = (int) (packed >> 32);
  }

  public final boolean hasFlag(OverlapFlag f) {
    return (lowBits & f.mask) != 0;
  }

  public final long packed() {
    return lowBits & 0xffffff00L // mask out 0..7
        | lowByte & 0xff // low byte value
        | (long) highBits << 32; // high word
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof PackedKey) {
      PackedKey other = (PackedKey) obj;
      return packed() == other.packed();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {packed()});
  }
}
