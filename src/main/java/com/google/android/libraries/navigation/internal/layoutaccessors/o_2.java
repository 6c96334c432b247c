/*
 * Shared singleton cu accessor that casts the model to ja.b and returns its n(); m_2 applies this
 * value through tm.j_2.f, and a() reports false.
 */
package com.google.android.libraries.navigation.internal.layoutaccessors;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class o_2 implements cu {
   public static final cu a = new o_2();

   private o_2() {
   }

   @Override
   public final boolean a() {
      return false;
   }

   @Override
   public final Object a(ci model) {
      return ((com.google.android.libraries.navigation.internal.ja.b) model).n();
   }
}
