/*
 * Records a provider state's code through a metrics recorder, optionally shifted up by one.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.metrics.ai;
import com.google.android.libraries.navigation.internal.qj.c;
import com.google.android.libraries.navigation.internal.metrics2.z;

public final class NavigationLocationUtil {
   /**
    * Does nothing when recorder is null; a non-null recorder with a null state throws a
    * NullPointerException on state.code.
    */
   public static void applyLocation(c recorder, ProviderState state) {
      if (recorder != null) {
         ((ai)recorder.a(z.I)).a(state.code);
      }

   }

   /**
    * With a state.code of 4, flag true records 4 and flag false records 5.
    */
   public static void applyLocationWithFlag(c recorder, ProviderState state, boolean flag) {
      if (recorder != null) {
         // Without the flag the next code up is recorded.
         ((ai)recorder.a(z.I)).a(state.code + (!flag ? 1 : 0));
      }

   }
}
