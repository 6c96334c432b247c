/*
 * Serializes a t path into an in-memory byte buffer and turns the bytes into a string with b.b.a.
 * An IOException while writing makes the method return null instead of a string.
 */
package com.google.android.libraries.navigation.internal.polyline2;

import com.google.android.libraries.navigation.internal.aag.t;
import com.google.android.libraries.navigation.internal.aaj.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PolylineEncoder {

  /** Returns the encoded polyline, or null if it could not be written. */
  public static String encodePolyline(t pathPoints) {
    // What gets written is the result of t.a(pathPoints, 26), not the original argument.
    pathPoints = t.a(pathPoints, 26);
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try {
      // The bytes accumulate in the buffer, and the string is built only after the whole write
      // succeeds.
      pathPoints.a(stream);
    } catch (IOException e) {
      String errorMessage = 
          new StringBuilder().append(
              "Could not encode s2 polyline: ").append(e).toString();
      return null;
    }
    // Converts the complete byte array in one call to produce the returned string.
    return (b.b.a(stream.toByteArray()));
  }
}
