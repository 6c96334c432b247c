/*
 * Chooses a vibration timing pattern for each prompt request and wraps it in a PatternVibration
 * over the shared sink. The ordinal of the request kind picks the route: ordinal 0 gets the
 * single-pulse pattern, ordinal 1 asks the request's fix source for a maneuver-based pattern, and
 * every other ordinal is silent. The arrays are shared constants, so each PatternVibration
 * serializes the same timings.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.route.Directions;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.re.Sink;
import com.google.android.libraries.navigation.internal.uz.PromptKind;
import com.google.android.libraries.navigation.internal.uz.Request;

public final class VibrationPlanner implements VibrationStrategy {
   private static final long[] SHORT_BURST = new long[]{0L, 200L, 300L, 200L, 300L, 500L};
   private static final long[] LONG_FIRST = new long[]{0L, 500L, 300L, 200L, 300L, 200L};
   private static final long[] MEDIUM_REPEAT = new long[]{0L, 200L, 300L, 200L, 300L, 200L};
   private static final long[] ERROR_PATTERN = new long[]{0L, 1500L, 500L, 1500L};
   private static final long[] SINGLE_SHORT = new long[]{0L, 500L};
   private static final long[] SILENT = new long[]{0L};
   private final Sink sink;

   public VibrationPlanner(Sink sink) {
      this.sink = sink;
   }

   @Override
   public final AudioSession patternFor(Request event) {
      long[] timings;
      switch(event.kind.ordinal()) {
      case 0:
         timings = SINGLE_SHORT;
         break;
      case 1:
         // A null fix source gives silence, while a null fix from a present source falls back to
         // the single pulse in selectPattern.
         if (event.fixSource != null) {
            timings = selectPattern(event.kind, event.fixSource.getFix());
         } else {
            timings = SILENT;
         }
         break;
      default:
         timings = SILENT;
         break;
      }

      return new PatternVibration(this.sink, timings);
   }

   @Override
   public final void reset() {
   }

   /**
    * Session built from the one-element silent timing array.
    */
   public final AudioSession silent() {
      return new PatternVibration(this.sink, SILENT);
   }

   /**
    * ERROR kind wins over any fix. Otherwise only a turn maneuver picks a pattern by
    * turn-direction ordinal 0, 1 or 2, and any other direction, a non-turn maneuver or a null fix
    * all give the single pulse.
    */
   private static long[] selectPattern(PromptKind kind, LocationFix fix) {
      if (kind == PromptKind.ERROR) {
         return ERROR_PATTERN;
      } else if (fix != null && Directions.isTurnManeuver(fix.maneuver)) {
         switch(fix.turnDirection.ordinal()) {
         case 0:
            return SHORT_BURST;
         case 1:
            return LONG_FIRST;
         case 2:
            return MEDIUM_REPEAT;
         default:
            return SINGLE_SHORT;
         }
      } else {
         return SINGLE_SHORT;
      }
   }
}
