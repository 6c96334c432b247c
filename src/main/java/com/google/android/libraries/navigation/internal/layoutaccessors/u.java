/*
 * Shared singleton cu accessor that casts the model to ja.e_2 and returns its a(); q's f() block
 * binds its ai child to this value.
 */
package com.google.android.libraries.navigation.internal.layoutaccessors;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class u implements cu {
   public static final cu a = new u();

   private u() {
   }

   @Override
   public final boolean a() {
      return false;
   }

   @Override
   public final Object a(ci model) {
      return ((com.google.android.libraries.navigation.internal.ja.e_2) model).a();
   }
}
