/*
 * Shared singleton cu accessor returning q.e for a ja.e_2 model, the visibility test of q's b()
 * block: true only when b() is set and k() is non-null.
 */
package com.google.android.libraries.navigation.internal.layoutaccessors;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class w implements cu {
   public static final cu a = new w();

   private w() {
   }

   @Override
   public final boolean a() {
      return false;
   }

   @Override
   public final Object a(ci model) {
      return q.e((com.google.android.libraries.navigation.internal.ja.e_2) model);
   }
}
