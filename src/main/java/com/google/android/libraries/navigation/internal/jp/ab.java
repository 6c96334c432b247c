/*
 * Singleton cu binding that casts the bound item to jr.c and returns its e() value, reporting
 * false from a().
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class ab implements cu {
   public static final cu a = new ab();

   private ab() {}

   @Override
   public final Object a(ci ci) {
      return ((com.google.android.libraries.navigation.internal.jr.c) ci).e();
   }

   @Override
   public final boolean a() {
      return false;
   }
}
