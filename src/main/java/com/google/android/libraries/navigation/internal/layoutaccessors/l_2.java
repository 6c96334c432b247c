/*
 * Shared singleton cu accessor that casts the model to ja.c and returns its l() value, the same
 * value k_2 reads; a non-ja.c model throws ClassCastException, and a() reports false.
 */
package com.google.android.libraries.navigation.internal.layoutaccessors;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class l_2 implements cu {
   public static final cu a = new l_2();

   private l_2() {
   }

   @Override
   public final boolean a() {
      return false;
   }

   @Override
   public final Object a(ci model) {
      return ((com.google.android.libraries.navigation.internal.ja.c) model).l();
   }
}
