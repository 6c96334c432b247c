/*
 * Singleton cu binding that casts the bound item to jr.d and returns its g() value, reporting
 * false from a().
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class ao implements cu {
   public static final cu a = new ao();

   private ao() {}

   @Override
   public final Object a(ci ci) {
      return ((com.google.android.libraries.navigation.internal.jr.d) ci).g();
   }

   @Override
   public final boolean a() {
      return false;
   }
}
