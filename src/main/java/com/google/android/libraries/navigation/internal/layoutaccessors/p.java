/*
 * Shared singleton cu accessor that returns the ja.b model itself via m_2.a, typed as be.a; m_2
 * passes it as the first argument of ai.a.a.
 */
package com.google.android.libraries.navigation.internal.layoutaccessors;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class p implements cu {
   public static final cu a = new p();

   private p() {
   }

   @Override
   public final boolean a() {
      return false;
   }

   @Override
   public final Object a(ci model) {
      return m_2.a((com.google.android.libraries.navigation.internal.ja.b) model);
   }
}
