/*
 * Wraps pkm texture bytes, rejecting data without the four-byte header tag and reading width and
 * height from the header.
 */
package com.google.android.apps.gmm.renderer;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/** Compressed texture in pkm format. */
public final class CompressedTexture {
  public final int width;
  public final int height;
  public final byte[] data;

  public CompressedTexture(byte[] data) {
    if (!isPkmMagic(data)) {
      throw new IllegalArgumentException("Unrecognized compressed texture format");
    }
    this.data = data;
    ShortBuffer sb = ByteBuffer.wrap(data).asShortBuffer();
    // Shorts are read big-endian, so index 4 covers bytes 8 and 9 and index 5 covers bytes 10 and
    // 11.
    this.width = (int) sb.get(4);
    this.height = (int) sb.get(5);
  }

  public static boolean isPkmMagic(byte[] data) {
    return data[0] == 80 && data[1] == 75 && data[2] == 77 && data[3] == 32;
  }
}
