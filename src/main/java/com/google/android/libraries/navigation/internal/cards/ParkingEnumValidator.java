/*
 * Reports true for a number exactly when ParkingEnum.fromNumber returns a non-null value for it,
 * using one shared instance because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bd;

final class ParkingEnumValidator implements bd {
   public static final bd DEFAULT_INSTANCE = new ParkingEnumValidator();

   private ParkingEnumValidator() {
   }

   @Override
   public final boolean a(int number) {
      ParkingEnum value;
      if ((value = ParkingEnum.fromNumber(number)) != null) {
         return true;
      } else {
         return false;
      }
   }
}
