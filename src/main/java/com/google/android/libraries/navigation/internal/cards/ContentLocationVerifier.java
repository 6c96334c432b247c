/*
 * Singleton bd whose a(int) returns true only for 0, 1 and 2, the numbers
 * LabelContentLocation.forNumber maps to a constant.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bd;

final class ContentLocationVerifier implements bd {
    public static final bd instance = new ContentLocationVerifier();

    private ContentLocationVerifier() {}

    @Override
    public final boolean a(int number) {
      return PlaceLabel.LabelContentLocation.forNumber(number) != null;
    }
  }
