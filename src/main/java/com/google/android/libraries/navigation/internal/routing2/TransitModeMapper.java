/*
 * Converts an Integer number into a TransitMode for RouteSummary.MODE_CONVERTER, falling back to
 * TransitMode.UNKNOWN when forNumber finds no match.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.bh;
import com.google.android.libraries.navigation.internal.transit.TransitInfo.TransitLeg.TransitMode;

final class TransitModeMapper implements bh {
   // Unrecognized numbers map to UNKNOWN.
   private static TransitMode toMode(Integer value) {
      TransitMode mode = TransitMode.forNumber(value.intValue());
      return mode == null ? TransitMode.UNKNOWN : mode;
   }

   @Override
   public final Object a(Object value) {
      // The argument must be an Integer: anything else throws ClassCastException, and null throws
      // NullPointerException at toMode's intValue call.
      return toMode((Integer)value);
   }
}
