/*
 * Copies drawable resource ids from the library's generated R class into public int constants.
 * PinIconProvider reads the pin and measle entries when it picks marker icons. The other entries
 * are plain references that nothing in these files reads. Each value is fixed when the class
 * loads, so renaming or deleting a drawable resource breaks compilation here first.
 */
package com.google.android.libraries.navigation.internal.mapresources;

import com.google.android.libraries.navigation.R;

/** Resource IDs for drawables. */
public final class DrawableIds {

  /**
   * Walking dots come as a primary and an alternate, each with a dim variant, and only the primary
   * has a night variant.
   */
  public static final int BLUE_WALKING_ALTERNATE_DOT = R.drawable.blue_walking_alternate_dot;

  public static final int BLUE_WALKING_ALTERNATE_DOT_DIM =
      R.drawable.blue_walking_alternate_dot_dim;

  public static final int BLUE_WALKING_DOT = R.drawable.blue_walking_dot;

  public static final int BLUE_WALKING_DOT_DIM = R.drawable.blue_walking_dot_dim;

  public static final int BLUE_WALKING_DOT_NIGHT = R.drawable.blue_walking_dot_night;

  public static final int CLIENT_INJECTED_DEFAULT_CAP = R.drawable.client_injected_default_cap;

  public static final int DEFAULT_CAP = R.drawable.default_cap;

  /**
   * The MOD_TRANSIT_NOTICE and TRANSIT_NOTICE constants point at separate drawables, and their
   * resource names carry an ic_ prefix that the constant names drop.
   */
  public static final int MOD_TRANSIT_NOTICE_ALERT = R.drawable.ic_mod_transit_notice_alert;

  public static final int MOD_TRANSIT_NOTICE_INFORMATION =
      R.drawable.ic_mod_transit_notice_information;

  public static final int MOD_TRANSIT_NOTICE_WARNING = R.drawable.ic_mod_transit_notice_warning;

  public static final int TRANSIT_NOTICE_ALERT = R.drawable.ic_transit_notice_alert;

  public static final int TRANSIT_NOTICE_INFORMATION = R.drawable.ic_transit_notice_information;

  public static final int TRANSIT_NOTICE_WARNING = R.drawable.ic_transit_notice_warning;

  /**
   * Indeterminate-route dots follow the same primary, alternate and dim split as the walking dots,
   * with no night variant.
   */
  public static final int INDETERMINATE_ROUTE_ALTERNATE_DOT =
      R.drawable.indeterminate_route_alternate_dot;

  public static final int INDETERMINATE_ROUTE_ALTERNATE_DOT_DIM =
      R.drawable.indeterminate_route_alternate_dot_dim;

  public static final int INDETERMINATE_ROUTE_DOT = R.drawable.indeterminate_route_dot;

  public static final int INDETERMINATE_ROUTE_DOT_DIM = R.drawable.indeterminate_route_dot_dim;

  /**
   * PinIconProvider uses MEASLE for ranks outside 1 to 9, and MEASLE_A through MEASLE_I for ranks
   * 1 to 9 in that order.
   */
  public static final int MEASLE = R.drawable.measle;

  public static final int MEASLE_A = R.drawable.measle_a;

  public static final int MEASLE_B = R.drawable.measle_b;

  public static final int MEASLE_C = R.drawable.measle_c;

  public static final int MEASLE_D = R.drawable.measle_d;

  public static final int MEASLE_E = R.drawable.measle_e;

  public static final int MEASLE_F = R.drawable.measle_f;

  public static final int MEASLE_G = R.drawable.measle_g;

  public static final int MEASLE_H = R.drawable.measle_h;

  public static final int MEASLE_I = R.drawable.measle_i;

  public static final int PARKING_MEASLE = R.drawable.parking_measle;

  /**
   * Constant names do not always match pin types: PinIconProvider gives AD the PIN_YELLOW
   * drawable, MINI gives PIN_DIRECTIONSCARD and NORTH_POLE gives PIN_EMPTY_ICEBERG.
   */
  public static final int PIN_A = R.drawable.pin_a;

  public static final int PIN_AD_PURPLE = R.drawable.pin_ad_purple;

  public static final int PIN_B = R.drawable.pin_b;

  public static final int PIN_DIRECTIONSCARD = R.drawable.pin_directionscard;

  public static final int PIN_EMPTY_ICEBERG = R.drawable.pin_empty_iceberg;

  public static final int PIN_ICEBERG = R.drawable.pin_iceberg;

  public static final int PIN_SANTA = R.drawable.pin_santa;

  public static final int PIN_YELLOW = R.drawable.pin_yellow;

  /**
   * PinIconProvider returns STARTPOINT_MEASLE for rank 0 and TRANSITPOINT_MEASLE for other ranks
   * when isTransitPoint is false.
   */
  public static final int STARTPOINT_MEASLE = R.drawable.startpoint_measle;

  public static final int TRANSITPOINT_MEASLE = R.drawable.transitpoint_measle;

  public static final int WHITE_PIXEL = R.drawable.white_pixel;
}
