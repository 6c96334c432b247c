/*
 * Builds one afe.a kept in field a, then two unkept ones; the field initializer runs first because
 * it comes first in the source.
 */
package com.google.android.libraries.navigation.internal.aff;

import com.google.android.libraries.navigation.internal.codes.af;

public final class j_2 {

  public static final af a =
      new com.google.android.libraries.navigation.internal.afe.a(74998);

  static {
    // Identifiers created without being kept in a field.
    new com.google.android.libraries.navigation.internal.afe.a(20071);
    new com.google.android.libraries.navigation.internal.afe.a(20072);
  }
}
