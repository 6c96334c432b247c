/*
 * Singleton cu binding returning ag.a(entry) for a jr.d item, the one-argument overload, not the
 * builder overloads a.java uses.
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class ak implements cu {
   public static final cu a = new ak();

   private ak() {}

   @Override
   public final Object a(ci ci) {
      return ag.a((com.google.android.libraries.navigation.internal.jr.d) ci);
   }

   @Override
   public final boolean a() {
      return false;
   }
}
