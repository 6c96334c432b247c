/*
 * Enum with one constant, used as the origin by Options.EMPTY and DefaultToken.FRAMEWORK.
 */
package com.google.android.libraries.navigation.internal.origin;

public enum Origin {
   I_AM_THE_FRAMEWORK(0);

   Origin(int value) {
   }
}
