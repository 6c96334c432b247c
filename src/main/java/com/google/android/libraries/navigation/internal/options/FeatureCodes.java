/*
 * Converts a feature value into a short string code chosen by the feature's ordinal position; a
 * null feature, and any ordinal not listed in the switch, yields null.
 */
package com.google.android.libraries.navigation.internal.options;

import com.google.android.libraries.navigation.internal.navproto.FeatureProtos;

/**
 * Short codes for features.
 */
public final class FeatureCodes {

  public static String toCode(FeatureProtos.FeatureEntry.Feature feature) {
    if (feature == null) {
      return null;
    }

    // Codes follow the declaration order of the Feature constants, so inserting or reordering
    // constants shifts every code after that point; for example, ordinal 3 maps to "s:si" and
    // ordinal 4 maps to "r".
    switch (feature.ordinal()) {
      case 2:
        return "s";

      case 3:
        return "s:si";

      case 4:
        return "r";

      case 5:
        return "c";

      case 6:
        return "en";

      case 7:
        return "dw";

      case 8:
        return "sar";

      case 9:
        return "fp";

      case 10:
        return "fnls";

      case 11:
        return "fndn";

      case 12:
        return "fnbv";

      case 13:
        return "n";

      case 14:
        return "ee";

      case 15:
        return "eui";

      case 16:
        return "thls";

      case 17:
        return "thatwun";

      case 18:
        return "thatn";

      case 19:
        return "thcatn";

      case 20:
        return "thtin";

      case 21:
        return "coo";

      case 22:
        return "coid";

      case 23:
        return "cool";

      case 24:
        return "gsaos";

      case 25:
        return "gmail";

      case 26:
        return "clc";

      case 27:
        return "im";

      case 28:
        return "lgc";

      case 29:
        return "lgiac";

      case 30:
        return "yt";

      case 31:
        return "ml";

      case 32:
        return "yt_w";

      case 33:
        return "gps";

      case 34:
        return "gsa_wv";

      // Ordinals 0 and 1, and any ordinal above 34, leave the switch and reach the final null
      // return.
      default:
        // Fall-through to return null for the default case.
    }

    return null;
  }
}
