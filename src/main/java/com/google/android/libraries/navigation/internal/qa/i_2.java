/*
 * Converts each ai.g_2 place-type constant into the labels2 j_2 constant listed for its ordinal,
 * covering ordinals 0 through 17. a is the Object-typed entry point; it casts its argument to
 * ai.g_2, so any other type fails with ClassCastException before conversion starts.
 */
package com.google.android.libraries.navigation.internal.qa;

import com.google.android.libraries.navigation.internal.labels2.j_2;
import com.google.android.libraries.navigation.internal.zt.v;

class i_2 implements v {

  private j_2 convert(
      com.google.android.libraries.navigation.internal.adu.ai.g_2 labelPlaceType) {
    // Lookup is by position, so the ai.g_2 value declared eighth (ordinal 7) yields CHECKIN
    // whatever its own name is. The source enum's order must stay in step with these cases, and
    // ordinals above 17 fall to the default branch and throw.
    switch (labelPlaceType.ordinal()) {
      case 0:
        return j_2.GEO_PORTRAIT;
      case 1:
        return j_2.RATED;
      case 2:
        return j_2.RECOMMENDED;
      case 3:
        return j_2.HOME;
      case 4:
        return j_2.WORK;
      case 5:
        return j_2.PERSONAL_SEARCH_RESULT;
      case 6:
        return j_2.STARRED;
      case 7:
        return j_2.CHECKIN;
      case 8:
        return j_2.EVENT;
      case 9:
        return j_2.HAPTIC_PLACE;
      case 10:
        return j_2.HAPTIC_PLACE_LIST;
      case 11:
        return j_2.PLACE_LIST_FAVORITES;
      case 12:
        return j_2.PLACE_LIST_WANT_TO_GO;
      case 13:
        return j_2.PLACE_LIST_CUSTOM;
      case 14:
        return j_2.LOCATION_HISTORY;
      case 15:
        return j_2.PERSONAL_BOOSTED;
      case 16:
        return j_2.RECENTLY_VIEWED_PLACE;
      case 17:
        return j_2.EXEMPLAR_PLACE;
      default:
        String valueOf = String.valueOf(labelPlaceType);
        StringBuilder sb = new StringBuilder(valueOf.length() + 20);
        sb.append("unknown enum value: ");
        sb.append(valueOf);
        throw new IllegalArgumentException(sb.toString());
    }
  }

  @Override
  public final Object a(Object o) {
    return convert((com.google.android.libraries.navigation.internal.adu.ai.g_2) o);
  }

}
