/*
 * Singleton bd whose a(int) accepts a number only when PersonalFeatureProvider.forNumber maps it
 * to a constant, which holds for 0, 1 and 2.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bd;

final class FeatureProviderVerifier implements bd {
  public static final bd instance = new FeatureProviderVerifier();

  private FeatureProviderVerifier() {}

  @Override
  public final boolean a(int number) {
    return PlaceLabel.PersonalFeatureProvider.forNumber(number) != null;
  }
}
