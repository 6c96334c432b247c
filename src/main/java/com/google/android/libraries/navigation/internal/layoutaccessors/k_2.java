/*
 * Shared singleton cu accessor that casts the bound ci model to ja.c and returns its l() value;
 * any other model type throws ClassCastException, and a() reports false.
 */
package com.google.android.libraries.navigation.internal.layoutaccessors;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class k_2 implements cu {
   public static final cu a = new k_2();

   private k_2() {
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
