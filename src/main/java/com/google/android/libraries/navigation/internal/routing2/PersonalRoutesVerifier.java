/*
 * Checks whether an int is a known PersonalRoutesMode number through the shared INSTANCE: a is
 * true for 0 through 3 and false otherwise.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.bd;

final class PersonalRoutesVerifier implements bd {
   public static final bd INSTANCE = new PersonalRoutesVerifier();

   private PersonalRoutesVerifier() {
   }

   @Override
   public final boolean a(int value) {
      return DirectionsPreferences.PersonalRoutesMode.forNumber(value) != null;
   }
}
