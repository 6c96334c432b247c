/*
 * Supplies false through a(), returned as a boxed Boolean on every call.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.afs.f_2;

public final class FalseProvider implements f_2 {
   private static boolean provide() {
      return false;
   }

   @Override
   public final Object a() {
      return provide();
   }
}
