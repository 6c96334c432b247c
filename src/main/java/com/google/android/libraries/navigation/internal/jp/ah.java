/*
 * Singleton cu binding that casts the bound item to jr.d and returns its c() value, reporting
 * false from a().
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class ah implements cu {
   public static final cu a = new ah();

   private ah() {}

   @Override
   public final Object a(ci ci) {
      return ((com.google.android.libraries.navigation.internal.jr.d) ci).c();
   }

   @Override
   public final boolean a() {
      return false;
   }
}
