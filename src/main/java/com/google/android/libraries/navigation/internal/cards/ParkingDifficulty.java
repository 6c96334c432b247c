/*
 * Enumerates four difficulty levels, each bound to a fixed number from 0 to 3. a() reports that
 * number and fromNumber maps it back, while validator() hands out a shared checker built on
 * fromNumber.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;

public enum ParkingDifficulty implements bb {
   UNKNOWN_PARKING_DIFFICULTY(0),
   EASY(1),
   MEDIUM(2),
   HARD(3);

   private final int number;

   private ParkingDifficulty(int number) {
      this.number = number;
   }

   @Override
   public final int a() {
      return this.number;
   }

   /**
    * Returns null for any number outside 0 to 3, such as 4 or -1, instead of throwing.
    */
   public static ParkingDifficulty fromNumber(int number) {
      switch (number) {
         case 0:
            return UNKNOWN_PARKING_DIFFICULTY;
         case 1:
            return EASY;
         case 2:
            return MEDIUM;
         case 3:
            return HARD;
         default:
            return null;
      }
   }

   public static bd validator() {
      return ParkingDifficultyValidator.DEFAULT_INSTANCE;
   }

   @Override
   public final String toString() {
      // Yields text like <...ParkingDifficulty@1b6d3586 number=1 name=EASY>, where the hex part
      // comes from the identity hash and changes between runs.
      int value = this.number;
      String label = this.name();
      return "<" + ParkingDifficulty.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + label + '>';
   }
}
