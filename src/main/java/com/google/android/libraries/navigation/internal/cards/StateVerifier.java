/*
 * Singleton bd whose a(int) accepts only 1 to 4, the numbers LabelState.forNumber maps to
 * COMPLETE, PARTIAL, NONE and REPRESSED.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bd;

final class StateVerifier implements bd {
    public static final bd instance = new StateVerifier();

    private StateVerifier() {}

    @Override
    public final boolean a(int number) {
      return PlaceLabel.LabelState.forNumber(number) != null;
    }
  }
