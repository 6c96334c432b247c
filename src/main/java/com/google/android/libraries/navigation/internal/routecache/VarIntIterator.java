package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.libraries.navigation.internal.core.r;
import com.google.android.libraries.navigation.internal.agl.bw;

/**
 * Reads variable-length ints from a byte string. The number of leading one bits of the first byte
 * tells how many more bytes belong to the value: 0 - none, 10 - one byte, 110 - two bytes, 1110 -
 * three bytes, 1111 - four bytes. The remaining low bits of the first byte hold the lowest bits of
 * the value, except in the four-byte case where they are ignored.
 */
public final class VarIntIterator implements bw {
  private final r.c bytes;

  public VarIntIterator(r bytes) {
    this.bytes = (r.c) bytes.iterator();
  }

  @Override
  public boolean hasNext() {
    return bytes.hasNext();
  }

  private int nextByte() {
    // The mask makes the byte 0..255, so the range checks in a() work on unsigned values.
    return bytes.a() & 0xFF;
  }

  @Override
  public Object next() {
    // Always throws. Read values with a() instead.
    throw new UnsupportedOperationException("Call nextInt() instead, it's faster.");
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int a() {
    int first = nextByte();
    if (first < 0x80) { // If most significant bit is zero, the value fits in one byte.
      return first;
    }
    if (first < 0xC0) {
      // Extra bytes are little-endian above the first byte's low bits. For example, 0x85 0x02
      // gives 5 | (2 << 6) = 133.
      return (first & 0x3F) | (nextByte() << 6);
    }
    if (first < 0xE0) {
      return (first & 0x1F) | ((nextByte() | (nextByte() << 8)) << 5);
    }
    if (first < 0xF0) {
      return (first & 0x0F) | ((nextByte() | (nextByte() << 8) | (nextByte() << 16)) << 4);
    }
    // The first byte's low bits are dropped. A top byte of 0x80 or more makes the result negative.
    return (nextByte() | (nextByte() << 8) | (nextByte() << 16)) | (nextByte() << 24);
  }
}
