/*
 * Converts an ai.h_2 provider constant to labels2 l_2 by ordinal: 0, 1 and 2 map to
 * UNKNOWN_PERSONAL_FEATURE_PROVIDER, KANSAS and HAPPYHOUR. a is the Object-typed entry that casts
 * its argument and calls convert.
 */
package com.google.android.libraries.navigation.internal.qa;

import com.google.android.libraries.navigation.internal.labels2.l_2;
import com.google.android.libraries.navigation.internal.zt.v;

class h_2 implements v {

  private l_2 convert(
      com.google.android.libraries.navigation.internal.adu.ai.h_2 personalFeatureProvider) {
    switch (personalFeatureProvider.ordinal()) {
      case 0:
        return l_2.UNKNOWN_PERSONAL_FEATURE_PROVIDER;
      case 1:
        return l_2.KANSAS;
      case 2:
        return l_2.HAPPYHOUR;
      // Ordinals from 3 upward throw IllegalArgumentException with the value's text instead of
      // returning null.
      default:
        String valueOf = String.valueOf(personalFeatureProvider);
        StringBuilder sb = new StringBuilder(valueOf.length() + 20);
        sb.append("unknown enum value: ");
        sb.append(valueOf);
        throw new IllegalArgumentException(sb.toString());
    }
  }

  @Override
  public final Object a(Object o) {
    return convert((com.google.android.libraries.navigation.internal.adu.ai.h_2) o);
  }

}
