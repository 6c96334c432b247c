/*
 * Copies two plural resource ids from the library's R class into constants; Android picks the text
 * for these by quantity.
 */
package com.google.android.libraries.navigation.internal.mapresources;

import com.google.android.libraries.navigation.R;

/** Resource IDs for plurals. */
public final class PluralIds {

  public static final int COMPASS_ACCESSIBILITY_BEARING =
      R.plurals.COMPASS_ACCESSIBILITY_BEARING;

  public static final int TRANSIT_NUM_STOPS = R.plurals.TRANSIT_NUM_STOPS;
}
