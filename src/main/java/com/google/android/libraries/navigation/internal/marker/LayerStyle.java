/*
 * Holds fourteen integer style values for a navigation chevron, with two shared preset instances
 * built from drawable and color resource ids. Instances are made only through the private
 * constructors, so callers use DEFAULT_STYLE, ALT_STYLE or a copy from withAlternateLabel. Every
 * field is final except labelColor, which the copy path overwrites after copying the rest.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.libraries.navigation.internal.colors.LabelColors;
import com.google.android.libraries.navigation.internal.colors.TextColors;
import com.google.android.libraries.navigation.internal.puckresources.MapColors;
import com.google.android.libraries.navigation.internal.puckresources.MapDrawables;
import com.google.android.libraries.navigation.internal.theme.ThemeResources;

/**
 * Set of resource values describing a navigation chevron style.
 */
public final class LayerStyle {
  
  /**
   * Arguments bind by position: the three drawables fill fillColor, outlineColor and strokeWidth,
   * then textColor, labelColor, haloColor, iconColor, haloWidth, iconSize, labelSize and
   * labelOpacity follow, and the three zeros set the shadow fields.
   */
  public static final LayerStyle DEFAULT_STYLE = new LayerStyle(
      MapDrawables.chevronNavigationChevron,
      MapDrawables.bearinglessNavigationChevron,
      MapDrawables.chevronNavigationDisc,
      TextColors.primary, LabelColors.standard, 
      MapColors.greyWhite1000, MapColors.grey600,
      TextColors.secondary,
      MapDrawables.chevronGhostNavigationChevronNight,
      MapDrawables.bearinglessGpsLostChevron,
      MapDrawables.chevronNavigationDisc,
      0, 0, 0);

  /**
   * Uses the same slots as DEFAULT_STYLE, but with night drawables, the secondary text color, a
   * blue halo, grey700 in iconColor and the GPS-lost night disc in labelOpacity.
   */
  public static final LayerStyle ALT_STYLE = new LayerStyle(
      MapDrawables.chevronNavigationChevronNight, 
      MapDrawables.bearinglessNavigationChevronNight,
      MapDrawables.chevronNavigationDiscNight,
      TextColors.secondary, LabelColors.standard, 
      MapColors.googBlue800, MapColors.grey700,
      TextColors.secondary,
      MapDrawables.chevronGhostNavigationChevronNight, 
      MapDrawables.bearinglessGpsLostChevron,
      MapDrawables.chevronGpsLostNightDisc,
      0, 0, 0);

  public final int fillColor;
  
  public final int outlineColor;
  
  public final int strokeWidth;

  public final int textColor;
  
  /**
   * Left non-final so withAlternateLabel can replace it on a fresh copy.
   */
  public int labelColor;
  
  public final int haloColor;
  
  public final int haloWidth;
  
  public final int iconColor;
  
  public final int labelSize;
  
  public final int labelOpacity;

  public final int shadowColor;

  public final int shadowWidth;

  public final int shadowOpacity;

  public final int iconSize;

  /**
   * The parameter order differs from the field declaration order: iconColor comes before
   * haloWidth, and iconSize comes before labelSize.
   */
  private LayerStyle(int fillColor,
      int outlineColor,
      int strokeWidth,
      int textColor,
      int labelColor,
      int haloColor,
      int iconColor,
      int haloWidth,
      int iconSize,
      int labelSize,
      int labelOpacity,
      int shadowColor,
      int shadowWidth,
      int shadowOpacity) {
    this.fillColor = fillColor;
    this.outlineColor = outlineColor;
    this.strokeWidth = strokeWidth;
    this.textColor = textColor;
    this.labelColor = labelColor;
    this.haloColor = haloColor;
    this.iconColor = iconColor;
    this.haloWidth = haloWidth;
    this.iconSize = iconSize;
    this.labelSize = labelSize;
    this.labelOpacity = labelOpacity;
    this.shadowColor = shadowColor;
    this.shadowWidth = shadowWidth;
    this.shadowOpacity = shadowOpacity;
  }

  /**
   * Returns a fixed theme resource id that does not depend on any instance.
   */
  public static int primaryThemeResource() {
    return ThemeResources.primary;
  }

  public static int secondaryThemeResource() {
    return ThemeResources.secondary;
  }

  /** Returns a copy of {@code style} that uses the alternate label color. */
  public static LayerStyle withAlternateLabel(LayerStyle style) {
    // Copying first leaves the shared preset instances unchanged when the label color is replaced.
    LayerStyle copy = new LayerStyle(style);
    copy.labelColor = LabelColors.alternate;
    return copy;
  }

    /**
     * Copies all fourteen fields; a new field must be added both here and to the other
     * constructor.
     */
    private LayerStyle(LayerStyle other) {
    this.fillColor = other.fillColor;
    this.outlineColor = other.outlineColor;
    this.strokeWidth = other.strokeWidth;
    this.textColor = other.textColor;
    this.labelColor = other.labelColor;
    this.haloColor = other.haloColor;
    this.iconColor = other.iconColor;
    this.haloWidth = other.haloWidth;
    this.iconSize = other.iconSize;
    this.labelSize = other.labelSize;
    this.labelOpacity = other.labelOpacity;
    this.shadowColor = other.shadowColor;
    this.shadowWidth = other.shadowWidth;
    this.shadowOpacity = other.shadowOpacity;
  }
}
