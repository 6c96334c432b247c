/*
 * Singleton bd whose a(int) accepts only 1 through 18, the numbers LabelPlaceType.forNumber maps,
 * so 0 and 19 are rejected.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bd;

final class PlaceTypeVerifier implements bd {
    public static final bd instance = new PlaceTypeVerifier();

    private PlaceTypeVerifier() {}

    @Override
    public final boolean a(int number) {
      return PlaceLabel.LabelPlaceType.forNumber(number) != null;
    }
  }
