package com.google.android.libraries.navigation.internal.qa;

import com.google.android.libraries.navigation.internal.labels2.p;
import com.google.android.libraries.navigation.internal.zt.v;

/**
 * Converts the label reason by ordinal: 0 maps to UNKNOWN_REASON and 1 to TRUMPED. Any later
 * ordinal throws IllegalArgumentException.
 */
class k_2 implements v {

  private p convert(
      com.google.android.libraries.navigation.internal.adu.ai.j_2 labelReason) {
    switch (labelReason.ordinal()) {
      case 0:
        return p.UNKNOWN_REASON;
      case 1:
        return p.TRUMPED;
      default:
        String valueOf = String.valueOf(labelReason);
        StringBuilder sb = new StringBuilder(valueOf.length() + 20);
        sb.append("unknown enum value: ");
        sb.append(valueOf);
        throw new IllegalArgumentException(sb.toString());
    }
  }

  @Override
  public final Object a(Object o) {
    return convert((com.google.android.libraries.navigation.internal.adu.ai.j_2) o);
  }

}
