/*
 * Singleton bd whose a(int) accepts 0 to 4 and 16, the numbers LabelProvider.forNumber maps, and
 * rejects 5 through 15.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bd;

final class ProviderVerifier implements bd {
    public static final bd instance = new ProviderVerifier();

    private ProviderVerifier() {}

    @Override
    public final boolean a(int number) {
      return PlaceLabel.LabelProvider.forNumber(number) != null;
    }
  }
