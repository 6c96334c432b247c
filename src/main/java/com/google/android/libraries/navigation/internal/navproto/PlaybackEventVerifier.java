/*
 * Accepts exactly the numbers PlaybackOutcome.forNumber recognizes, 0 to 4, through one shared
 * instance.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.bd;

final class PlaybackEventVerifier implements bd {
   public static final bd INSTANCE = new PlaybackEventVerifier();

   private PlaybackEventVerifier() {
   }

   @Override
   public final boolean a(int number) {
      // Delegates to forNumber, so a(2) is true and a(9) is false.
      PlaybackEvent.PlaybackOutcome outcome = PlaybackEvent.PlaybackOutcome.forNumber(number);
      return outcome != null;
   }
}
