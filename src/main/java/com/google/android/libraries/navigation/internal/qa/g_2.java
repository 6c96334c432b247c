/*
 * Converts ai.e_2 content-location constants to labels2 f_2 by ordinal: 0 gives
 * UNKNOWN_LABEL_CONTENT_LOCATION, 1 gives PRIMARY and 2 gives SECONDARY, so the result depends on
 * ai.e_2 keeping that declaration order. a casts its Object input and calls convert.
 */
package com.google.android.libraries.navigation.internal.qa;

import com.google.android.libraries.navigation.internal.labels2.f_2;
import com.google.android.libraries.navigation.internal.zt.v;

class g_2 implements v {

  private f_2 convert(
      com.google.android.libraries.navigation.internal.adu.ai.e_2 labelContentLocation) {
    switch (labelContentLocation.ordinal()) {
      case 0:
        return f_2.UNKNOWN_LABEL_CONTENT_LOCATION;
      case 1:
        return f_2.PRIMARY;
      case 2:
        return f_2.SECONDARY;
      // Ordinals from 3 upward throw IllegalArgumentException rather than returning null.
      default:
        String valueOf = String.valueOf(labelContentLocation);
        StringBuilder sb = new StringBuilder(valueOf.length() + 20);
        sb.append("unknown enum value: ");
        sb.append(valueOf);
        throw new IllegalArgumentException(sb.toString());
    }
  }

  @Override
  public final Object a(Object o) {
    return convert((com.google.android.libraries.navigation.internal.adu.ai.e_2) o);
  }

}
