/*
 * Holds plurals resource ids for bike-sharing availability counts and for transit alert and
 * information item titles, with separate content description forms.
 */
package com.google.android.libraries.navigation.internal.transitres;

import com.google.android.libraries.navigation.R;

/** The Android plurals R references. */
public final class TransitPlurals {
  public static final int bikesAvailable = R.plurals.BIKESHARING_BIKES_AVAILABLE;
  public static final int docksAvailable = R.plurals.BIKESHARING_DOCKS_AVAILABLE;
  /**
   * Each plural id needs Resources.getQuantityString with a count, which picks the grammatical
   * form and also serves as a format argument when passed again.
   */
  public static final int alertsTitle = R.plurals.TRANSIT_PLUS_NUMBER_OF_ALERTS_TITLE;
  public static final int alertsTitleDescription = R.plurals.TRANSIT_PLUS_NUMBER_OF_ALERTS_TITLE_CONTENT_DESCRIPTION;
  public static final int infoItemsTitle = R.plurals.TRANSIT_PLUS_NUMBER_OF_INFORMATION_ITEMS_TITLE;
  public static final int infoItemsTitleDescription = R.plurals.TRANSIT_PLUS_NUMBER_OF_INFORMATION_ITEMS_TITLE_CONTENT_DESCRIPTION;
}
