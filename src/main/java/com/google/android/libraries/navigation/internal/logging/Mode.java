/*
 * Package-private int constants FIRST = 1 and SECOND = 2; VALUES lists both in that order.
 */
package com.google.android.libraries.navigation.internal.logging;

final class Mode {
   public static final int FIRST = 1;
   public static final int SECOND = 2;
   private static final int[] VALUES = buildValues();

   private static int[] buildValues() {
      return new int[]{1, 2};
   }
}
