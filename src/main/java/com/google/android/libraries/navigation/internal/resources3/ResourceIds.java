/*
 * Five public static int ids that are not final, so any code can reassign them at runtime.
 */
package com.google.android.libraries.navigation.internal.resources3;

/**
 * Resource identifiers.
 */
public final class ResourceIds {

  public static int idOne = 2131755460;
  public static int idTwo = 2131755461;
  public static int idThree = 2131755462;
  public static int idFour = 2131755463;
  public static int idFive = 2131755477;
}
