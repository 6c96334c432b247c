/*
 * Encodes a Bitmap as a PNG data URI by compressing it at quality 100 into a base64 stream that
 * writes after the fixed prefix.
 */
package com.google.android.libraries.navigation.internal.imaging;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.io.Encodings;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;

public final class BitmapEncoder {
  public static String toDataUri(Bitmap bitmap) {
    final StringWriter w = new StringWriter();
    w.write("data:image/png;base64,");
    OutputStream od = Encodings.base64.encodingStream(w);
    try {
      // If compression fails, the method returns an empty string rather than a bare prefix.
      if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, od)) {
        return "";
      }
      od.close();
    } catch (IOException e) {
      // Ignore
    }
    return w.toString();
  }
}
