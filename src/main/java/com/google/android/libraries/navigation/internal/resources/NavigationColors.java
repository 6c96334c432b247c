/*
 * Exposes color resource IDs from the library's R class as plain int constants, so style code can
 * name colors without referring to R directly. Each field copies one R.color ID when the class is
 * initialized. Nothing here resolves a color value or checks that the resource exists.
 */
package com.google.android.libraries.navigation.internal.resources;

import com.google.android.libraries.navigation.R;

/** Color resource IDs. */
public final class NavigationColors {
  public static final int blue200Alpha10 = R.color.mod_blue200_alpha10;
  /**
   * Paired with googleBlue100 as the two-color choice in both the checked and the
   * enabled-plus-selected entries of the default stroke colors in ChipStyles.
   */
  public static final int blue300Alpha24 = R.color.mod_blue300_alpha24;
  public static final int daynightWhite = R.color.mod_daynight_white;
  public static final int googleBlack = R.color.mod_google_black;
  public static final int googleBlue100 = R.color.mod_google_blue100;
  public static final int googleBlue200 = R.color.mod_google_blue200;
  public static final int googleBlue300 = R.color.mod_google_blue300;
  public static final int googleBlue50 = R.color.mod_google_blue50;
  public static final int googleBlue600 = R.color.mod_google_blue600;
  public static final int googleBlue700 = R.color.mod_google_blue700;

  public static final int googleDarkRed600 = R.color.mod_google_dark_red600;

  public static final int googleGreen200 = R.color.mod_google_green200;
  public static final int googleGreen300 = R.color.mod_google_green300;
  public static final int googleGreen600 = R.color.mod_google_green600;
  public static final int googleGreen700 = R.color.mod_google_green700;
  public static final int googleGreen900 = R.color.mod_google_green900;
  /**
   * The single catch-all color of the default chip background in ChipStyles, used when no listed
   * state matches.
   */
  public static final int googleGrey100 = R.color.mod_google_grey100;
  public static final int googleGrey200 = R.color.mod_google_grey200;
  public static final int googleGrey300 = R.color.mod_google_grey300;
  public static final int googleGrey500 = R.color.mod_google_grey500;
  public static final int googleGrey600 = R.color.mod_google_grey600;
  public static final int googleGrey700 = R.color.mod_google_grey700;
  public static final int googleGrey800 = R.color.mod_google_grey800;
  public static final int googleGrey900 = R.color.mod_google_grey900;
  public static final int googlePink200 = R.color.mod_google_pink200;
  public static final int googlePink700 = R.color.mod_google_pink700;
  public static final int googleRed300 = R.color.mod_google_red300;
  public static final int googleRed400 = R.color.mod_google_red400;
  public static final int googleRed500 = R.color.mod_google_red500;
  public static final int googleRed600 = R.color.mod_google_red600;
  /**
   * Paired with googleWhite as the enabled-state background choice in the default chip background
   * in ChipStyles.
   */
  public static final int googleTransparent = R.color.mod_google_transparent;
  public static final int googleWhite = R.color.mod_google_white;
  public static final int grey200Alpha10 = R.color.mod_grey200_alpha10;
  public static final int grey200Alpha30 = R.color.mod_grey200_alpha30;
  public static final int grey50Alpha10 = R.color.mod_grey50_alpha10;
  public static final int grey650 = R.color.mod_grey650;
  public static final int grey650Alpha40 = R.color.mod_grey650_alpha40;
  public static final int grey800Alpha30 = R.color.mod_grey800_alpha30;
  public static final int grey900Alpha14 = R.color.mod_grey900_alpha14;
  public static final int grey900WithElevation1 = R.color.mod_grey900_with_elevation_1;
  public static final int grey950 = R.color.mod_grey950;
  public static final int nightBlackAlpha20 = R.color.mod_night_black_alpha20;
  public static final int nightBlue50 = R.color.mod_night_blue50;
}
