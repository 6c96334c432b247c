/*
 * Checks whether an int is a known PersistentButtonText number, through the shared INSTANCE: a
 * returns true for 0 through 4 and false for anything else.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.bd;

final class PersistentButtonTextVerifier implements bd {
   public static final bd INSTANCE = new PersistentButtonTextVerifier();

   private PersistentButtonTextVerifier() {
   }

   @Override
   public final boolean a(int value) {
      return DirectionsPreferences.PersistentButtonText.forNumber(value) != null;
   }
}
