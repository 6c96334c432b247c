/*
 * Gives named pairs of color resources. Each method builds a new ColorSpec by passing two resource
 * colors to ofColors, in the order written. The swapped methods repeat the colors of mediumPair
 * and lightPair in reverse order.
 */
package com.google.android.libraries.navigation.internal.ui.style;

import static com.google.android.libraries.navigation.internal.bb.ChoiceFactory.ofColors;

import com.google.android.libraries.navigation.internal.drawables2.ColorSpec;
import com.google.android.libraries.navigation.internal.drawables2.ResourceRef;
import com.google.android.libraries.navigation.internal.resources.NavigationColors;

public final class ColorPairs {

  public static ColorSpec lightPair() {
    return ofColors(
        ResourceRef.getColor(NavigationColors.grey200),
        ResourceRef.getColor(NavigationColors.grey800));
  }

  public static ColorSpec mediumPair() {
    return ofColors(
        ResourceRef.getColor(NavigationColors.grey300),
        ResourceRef.getColor(NavigationColors.grey700));
  }

  /**
   * The same two colors as mediumPair, in reverse order.
   */
  public static ColorSpec swappedMediumPair() {
    return ofColors(
        ResourceRef.getColor(NavigationColors.grey700),
        ResourceRef.getColor(NavigationColors.grey300));
  }

  /**
   * The same two colors as lightPair, in reverse order.
   */
  public static ColorSpec swappedLightPair() {
    return ofColors(
        ResourceRef.getColor(NavigationColors.grey800),
        ResourceRef.getColor(NavigationColors.grey200));
  }

  /**
   * Uses the Alpha30 variants of grey800 and grey200, in the same order as swappedLightPair.
   */
  public static ColorSpec routePair() {
    return ofColors(
        ResourceRef.getColor(NavigationColors.grey800Alpha30),
        ResourceRef.getColor(NavigationColors.grey200Alpha30));
  }

  public static ColorSpec startEndPair() {
    return ofColors(
        ResourceRef.getColor(NavigationColors.blue50),
        ResourceRef.getColor(NavigationColors.nightBlue50));
  }

  public static ColorSpec iconPair() {
    return ofColors(
        ResourceRef.getColor(NavigationColors.blue600),
        ResourceRef.getColor(NavigationColors.blue300));
  }

  public static ColorSpec labelPair() {
    return ofColors(
        ResourceRef.getColor(NavigationColors.blue700),
        ResourceRef.getColor(NavigationColors.blue200));
  }

  public static ColorSpec borderPair() {
    return ofColors(
        ResourceRef.getColor(NavigationColors.pink700),
        ResourceRef.getColor(NavigationColors.pink200));
  }
}
