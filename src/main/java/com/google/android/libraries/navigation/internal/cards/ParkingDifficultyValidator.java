/*
 * Accepts exactly the numbers that ParkingDifficulty.fromNumber recognizes, 0 through 3, through
 * one shared instance, which is the only instance the private constructor lets this class create.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bd;

final class ParkingDifficultyValidator implements bd {
   public static final bd DEFAULT_INSTANCE = new ParkingDifficultyValidator();

   private ParkingDifficultyValidator() {
   }

   @Override
   public final boolean a(int number) {
      ParkingDifficulty difficulty;
      // For example, 2 gives true and 5 gives false.
      if ((difficulty = ParkingDifficulty.fromNumber(number)) != null) {
         return true;
      } else {
         return false;
      }
   }
}
