/*
 * Holds color resource ids for yellow traffic text and the default transit line span colors. These
 * are ids, so read them through Resources or ContextCompat.getColor.
 */
package com.google.android.libraries.navigation.internal.transitres;

import com.google.android.libraries.navigation.R;

public final class TransitColors {
  /**
   * Night-mode and regular yellow text are separate resources, and the caller picks the one that
   * matches the current theme.
   */
  public final static int yellowNightModeText = R.color.directions_yellowtraffic_nightmode_text;
  public final static int yellowText = R.color.directions_yellowtraffic_text;

  public final static int spanDefaultBackground =
      R.color.transit_line_span_default_background;
  public final static int spanDefaultForeground =
      R.color.transit_line_span_default_foreground;
  public final static int spanDefaultStroke =
      R.color.transit_line_span_default_stroke;
}
