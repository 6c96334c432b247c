/*
 * Singleton bd whose a(int) accepts a number only when LabelResultType.forNumber maps it, so 1 and
 * 35 pass while 0, 7 and 8 fail.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bd;

final class ResultTypeVerifier implements bd {
    public static final bd instance = new ResultTypeVerifier();

    private ResultTypeVerifier() {}

    @Override
    public final boolean a(int number) {
      return PlaceLabel.LabelResultType.forNumber(number) != null;
    }
  }
