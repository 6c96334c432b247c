package com.google.android.libraries.navigation.internal.jankfactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterInputStream;

/** A helper class to deflate an InputStream to a OutputStream. */
public final class StreamDeflater {

  /**
   * Reads from the input stream, deflates it, and writes to the output stream.
   * @throws IOException when reading fails or writing fails.
   */
  public static void deflate(InputStream input, OutputStream output)
      throws IOException {
    byte[] buffer = new byte[1024];
    int len;
    // Reads raw input and yields compressed bytes, so output gets the deflated stream. The output
    // stream is left open for the caller.
    Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
    DeflaterInputStream dis =
        new DeflaterInputStream(input, deflater);
    try {
      while ((len = dis.read(buffer)) != -1) {
        output.write(buffer, 0, len);
      }
    } catch (Throwable e) {
      // Closes the input on failure too, then rethrows the original error; a failure while closing
      // does not replace it.
      try {
        dis.close();
      } catch (Throwable suppressed) {
        com.google.android.libraries.navigation.internal.abb.b.a(e, suppressed);
      }
      deflater.end();
      throw e;
    }
    // Closing dis automatically closes the input stream.
    try {
      dis.close();
    } finally {
      deflater.end();
    }
  }
}
