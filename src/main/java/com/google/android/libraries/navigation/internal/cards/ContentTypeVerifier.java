/*
 * Singleton bd whose a(int) accepts a number exactly when LabelContentType.forNumber finds a
 * constant for it, so 0, 1 and 2 pass and 3 fails.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bd;

final class ContentTypeVerifier implements bd {
    public static final bd instance = new ContentTypeVerifier();

    private ContentTypeVerifier() {}

    @Override
    public final boolean a(int number) {
      return PlaceLabel.LabelContentType.forNumber(number) != null;
    }
  }
