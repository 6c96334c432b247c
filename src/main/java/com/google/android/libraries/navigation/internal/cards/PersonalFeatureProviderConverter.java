/*
 * Turns an Integer into a PersonalFeatureProvider through forNumber and falls back to
 * UNKNOWN_PERSONAL_FEATURE_PROVIDER for unmapped numbers, so 2 gives HAPPYHOUR and 5 gives the
 * fallback, while a null Integer throws NullPointerException on unboxing.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bh;

final class PersonalFeatureProviderConverter
    implements bh<Integer, PlaceLabel.PersonalFeatureProvider> {

    @Override
    public final PlaceLabel.PersonalFeatureProvider a(Integer input) {
      PlaceLabel.PersonalFeatureProvider protoEnum = PlaceLabel.PersonalFeatureProvider.forNumber(input);
      return protoEnum == null ? PlaceLabel.PersonalFeatureProvider.UNKNOWN_PERSONAL_FEATURE_PROVIDER : protoEnum;
    }
  }
