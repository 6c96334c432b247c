/*
 * Maps the three ai.f_2 content-type constants by ordinal 0 to 2 onto the matching labels2 h_2
 * constants, with a casting its Object argument to ai.f_2 and delegating to convert.
 */
package com.google.android.libraries.navigation.internal.qa;

import com.google.android.libraries.navigation.internal.labels2.h_2;
import com.google.android.libraries.navigation.internal.zt.v;

class f_2 implements v {

  private h_2 convert(
      com.google.android.libraries.navigation.internal.adu.ai.f_2 labelContentType) {
    switch (labelContentType.ordinal()) {
      case 0:
        return h_2.UNKNOWN_LABEL_CONTENT_TYPE;
      case 1:
        return h_2.GAS_PRICE;
      case 2:
        return h_2.RATING;
      // Any ordinal beyond 2 ends here and throws IllegalArgumentException naming the value.
      default:
        String valueOf = String.valueOf(labelContentType);
        StringBuilder sb = new StringBuilder(valueOf.length() + 20);
        sb.append("unknown enum value: ");
        sb.append(valueOf);
        throw new IllegalArgumentException(sb.toString());
    }
  }

  @Override
  public final Object a(Object o) {
    return convert((com.google.android.libraries.navigation.internal.adu.ai.f_2) o);
  }

}
