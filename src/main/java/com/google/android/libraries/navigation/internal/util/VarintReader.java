package com.google.android.libraries.navigation.internal.util;

import java.io.DataInput;
import java.io.IOException;

/**
 * Utility to decode varints from streaming data.
 */
public final class VarintReader {

  /**
   * Read a Varint from the stream.
   *
   * Each byte holds 7 bits of the number in its low bits; its high bit tells whether the next
   * byte should be read as well. The order is little-endian: the first byte holds the lowest
   * bits.
   *
   * At most 5 bytes contribute to the result, as more would exceed the size of an Integer; any
   * further continuation bytes are read and dropped.
   */
  public static int readVarint(DataInput in) throws IOException {
    // readUnsignedByte() throws EOFException if the stream ends mid-varint.
    int res = in.readUnsignedByte();
    if (res < 128) {
      // High bit clear: this is the last byte.
      return res;
    }

    // reads the second one and shifts it by 7 bits.
    // lower 7 bits is the number.
    int tmp = in.readUnsignedByte();
    // drop the marker bit of the first byte and add this number
    res = (res & 0x7f) | ((tmp & 0x7f) << 7);
    if (tmp < 128) {
      return res;
    }
    tmp = in.readUnsignedByte();
    res |= (tmp & 0x7f) << 14;
    if (tmp < 128) {
      return res;
    }
    tmp = in.readUnsignedByte();
    res |= (tmp & 0x7f) << 21;
    if (tmp < 128) {
      return res;
    }
    tmp = in.readUnsignedByte();
    // Only 4 bits fit above bit 28, so the top 3 payload bits of the fifth byte are shifted out.
    res |= (tmp & 0x7f) << 28;
    if (tmp < 128) {
      return res;
    }
    // skip the remaining continuation bytes.
    while (tmp >= 128) {
      tmp = in.readUnsignedByte();
    }
    return res;
  }

  /** Reads a ZigZag-encoded varint, where the lowest bit holds the sign. */
  public static int readSignedVarint(DataInput in) throws IOException {
    int res = readVarint(in);
    // look at last bit and negate the result if it's 1.
    return -(res & 1) ^ (res >>> 1);
  }
}
