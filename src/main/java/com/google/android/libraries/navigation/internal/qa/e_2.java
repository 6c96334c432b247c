/*
 * Translates each constant of the ai.a label result enum into a labels2 b constant by its position
 * (ordinal) rather than its name. Callers reach the mapping through a, which casts its Object
 * argument to ai.a and hands it to convert. Ordinals 0 through 38 each have a target, and any
 * other ordinal raises IllegalArgumentException.
 */
package com.google.android.libraries.navigation.internal.qa;

import com.google.android.libraries.navigation.internal.labels2.b;
import com.google.android.libraries.navigation.internal.zt.v;

class e_2 implements v {

  private b convert(
      com.google.android.libraries.navigation.internal.adu.ai.a labelResultType) {
    // Matching is by ordinal, so these case numbers must follow the declaration order of ai.a.
    // Inserting or reordering constants there shifts every later mapping without any compile
    // error: a constant moved in front of position 6 would make the value that used to be ordinal
    // 6 map to AD_TIER_2 instead of AD_TIER_1. A null argument throws NullPointerException here.
    switch (labelResultType.ordinal()) {
      case 0:
        return b.PRIMARY_RESULT;
      case 1:
        return b.SECONDARY_RESULT;
      case 2:
        return b.MINOR_RESULT;
      case 3:
        return b.RELATED_PLACE;
      case 4:
        return b.AREA_RESULT;
      case 5:
        return b.NORMAL_RESULT;
      case 6:
        return b.AD_TIER_1;
      case 7:
        return b.AD_TIER_2;
      case 8:
        return b.AD_TIER_3;
      case 9:
        return b.AD_NOT_RENDERED;
      case 10:
        return b.PROMOTED_OFFER;
      case 11:
        return b.DEPRECATED_14;
      case 12:
        return b.DEPRECATED_15;
      case 13:
        return b.DEPRECATED_16;
      case 14:
        return b.DEPRECATED_17;
      case 15:
        return b.DEPRECATED_18;
      case 16:
        return b.PROMOTED_LISTING;
      case 17:
        return b.RELATED_PLACE_SECONDARY;
      case 18:
        return b.GENERIC_INTERACTIVE;
      case 19:
        return b.INCIDENT_ROAD_CLOSED;
      case 20:
        return b.INCIDENT_ACCIDENT;
      case 21:
        return b.INCIDENT_CONSTRUCTION;
      case 22:
        return b.INCIDENT_OTHER;
      case 23:
        return b.INCIDENT_SPEED_TRAP;
      case 24:
        return b.SPOTLIT_PIN;
      case 25:
        return b.DEPRECATED_INLINE_AD;
      case 26:
        return b.PROMOTED_FEATURE;
      case 27:
        return b.CHAIN_AD;
      case 28:
        return b.CHAIN_AD_COUNTERFACTUAL;
      case 29:
        return b.PROMOTED_POI;
      case 30:
        return b.LODGING;
      case 31:
        return b.PICO_PINLET;
      case 32:
        return b.ANNOTATED;
      case 33:
        return b.BOOSTED;
      case 34:
        return b.PROMOTED_AGGREGATOR;
      case 35:
        return b.PROMOTED_MANUFACTURER;
      case 36:
        return b.PROMOTED_LOGOLESS_FIRST_PARTY;
      case 37:
        return b.STREAMING_SEARCH_RESULT;
      case 38:
        return b.INJECTED_SEARCH_RESULT;
      default:
        // Reached for any ordinal above 38. The builder is sized as the 20-character message
        // prefix plus the value's text, so it never has to grow.
        String valueOf = String.valueOf(labelResultType);
        StringBuilder sb = new StringBuilder(valueOf.length() + 20);
        sb.append("unknown enum value: ");
        sb.append(valueOf);
        throw new IllegalArgumentException(sb.toString());
    }
  }

  @Override
  public final Object a(Object o) {
    return convert((com.google.android.libraries.navigation.internal.adu.ai.a) o);
  }

}
