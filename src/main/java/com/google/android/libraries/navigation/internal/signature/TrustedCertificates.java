/*
 * Holds the fixed list of encoded certificates that a package's certificates must match.
 */
package com.google.android.libraries.navigation.internal.signature;

import com.google.android.libraries.navigation.internal.zv.dy;

final class TrustedCertificates {
  public static final dy<EncodedCertificate> trustedCertificates = dy.a(new EncodedCertificate(""));
}
