/*
 * Fills a buffer from a stream until the requested count has been read, and throws IOException if
 * the stream ends first.
 */
package com.google.android.libraries.navigation.internal.storage2;

import com.google.android.libraries.navigation.internal.logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class StreamUtils {
  private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/pe/b");

  public static void readFully(String name, InputStream inputStream, int remaining, byte[] buffer) throws IOException {
    int offset = 0;
    while (remaining > 0) {
      int read = inputStream.read(buffer, offset, remaining);
      // Example: expecting 10 bytes, reads of 6 and then -1 give "Read 6 bytes from name; expected
      // 4 more".
      if (read == -1) {
        throw new IOException(String.format(Locale.US, "Read %d bytes from %s; expected %d more", new Object[] {
          Integer.valueOf(offset),
          name,
          Integer.valueOf(remaining)
        }));
      }
      remaining -= read;
      offset += read;
    }
  }
}
