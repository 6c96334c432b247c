/*
 * Reports true exactly when PlaceLabel.LabelReason.forNumber returns non-null for the number, so
 * it accepts the numbers LabelReason recognizes, through one shared instance.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bd;

final class ParkingStatusValidator implements bd {
   public static final bd DEFAULT_INSTANCE = new ParkingStatusValidator();

   private ParkingStatusValidator() {
   }

   @Override
   public final boolean a(int number) {
      PlaceLabel.LabelReason reason;
      if ((reason = PlaceLabel.LabelReason.forNumber(number)) != null) {
         return true;
      } else {
         return false;
      }
   }
}
