/*
 * Rejects any URL whose protocol is not exactly https by throwing IllegalStateException with the
 * URL in the message.
 */
package com.google.android.libraries.navigation.internal.server;

import com.google.android.libraries.navigation.internal.logging.Logger;

import java.net.URL;

/** Validates server URLs. */
public class HttpsUrlValidator {

  private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/nd/l");

  public void validate(URL url) {
    if (!url.getProtocol().equals("https")) {
      String valueOf = String.valueOf(url);
      // Capacity adds 38, the length of the fixed message prefix, to the URL text length.
      throw new IllegalStateException(new StringBuilder(String.valueOf(valueOf).length() + 38).append("Insecure server URLs are not allowed: ").append(valueOf).toString());
    }
  }
}
