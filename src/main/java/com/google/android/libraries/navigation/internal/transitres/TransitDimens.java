/*
 * Holds dimension resource ids for drawing transit line name labels, such as triangle sizes, box
 * radii, padding and stroke width.
 */
package com.google.android.libraries.navigation.internal.transitres;

import com.google.android.libraries.navigation.R;

/** The transit lines label Android dimension R references. */
public final class TransitDimens {
  /**
   * Read these ids with Resources.getDimensionPixelSize or getDimension, which convert the stored
   * value to pixels for the current screen density.
   */
  public final static int alternateTriangleWidth =
      R.dimen.transit_line_alternate_triangle_width;
  public final static int modAlternateTriangleOverlap =
      R.dimen.transit_line_mod_alternate_triangle_overlap;
  public final static int modBoxBorderCornerRadius =
      R.dimen.transit_line_name_mod_box_border_corner_radius;
  public final static int modBoxPadding =
      R.dimen.transit_line_name_mod_box_padding;
  public final static int slashBorderCornerRadius =
      R.dimen.transit_line_name_slash_border_corner_radius;
  public final static int strokeWidth =
      R.dimen.transit_line_stroke_width;
}
