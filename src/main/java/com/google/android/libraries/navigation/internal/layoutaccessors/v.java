/*
 * Shared singleton cu accessor that runs q.a on a ja.e_2 model; q's f() block uses the result to
 * choose between margin h and zero.
 */
package com.google.android.libraries.navigation.internal.layoutaccessors;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class v implements cu {
   public static final cu a = new v();

   private v() {
   }

   @Override
   public final boolean a() {
      return false;
   }

   @Override
   public final Object a(ci model) {
      return q.a((com.google.android.libraries.navigation.internal.ja.e_2) model);
   }
}
