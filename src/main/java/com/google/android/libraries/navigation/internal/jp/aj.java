/*
 * Singleton cu binding that casts the bound item to jr.d and returns ag.h of that entry, reporting
 * false from a().
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class aj implements cu {
   public static final cu a = new aj();

   private aj() {}

   @Override
   public final Object a(ci ci) {
      return ag.h((com.google.android.libraries.navigation.internal.jr.d) ci);
   }

   @Override
   public final boolean a() {
      return false;
   }
}
