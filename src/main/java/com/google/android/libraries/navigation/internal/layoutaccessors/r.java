package com.google.android.libraries.navigation.internal.layoutaccessors;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class r implements cu {
   public static final cu a = new r();

   private r() {
   }

   @Override
   public final boolean a() {
      return false;
   }

   @Override
   public final Object a(ci model) {
      return ((com.google.android.libraries.navigation.internal.ja.b) model).v();
   }
}
