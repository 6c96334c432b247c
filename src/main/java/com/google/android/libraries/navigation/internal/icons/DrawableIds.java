/*
 * Holds twelve drawable resource ids in public static fields; because they are not final, each
 * read fetches the current value at run time, and any code may reassign them.
 */
package com.google.android.libraries.navigation.internal.icons;

public final class DrawableIds {
  public static int ICON_A = 2130837527;
  public static int ICON_B = 2130837604;
  public static int ICON_C = 2130837622;
  public static int ICON_D = 2130837623;
  public static int ICON_E = 2130837627;
  public static int ICON_F = 2130837694;
  public static int ICON_G = 2130837722;
  public static int ICON_H = 2130837793;
  public static int ICON_I = 2130837799;
  public static int ICON_J = 2130837834;
  public static int ICON_K = 2130837867;
  public static int ICON_L = 2130837922;
}
