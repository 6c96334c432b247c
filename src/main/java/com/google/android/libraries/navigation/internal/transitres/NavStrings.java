/*
 * Gathers string resource ids under short names so navigation and transit code can refer to them
 * in one place. Each field holds an int id, not text, and must be resolved through Android
 * Resources, for example with getString. Format-style entries such as unlockInX or
 * noticeEffectiveRange take their arguments through getString's format overload.
 */
package com.google.android.libraries.navigation.internal.transitres;

import com.google.android.libraries.navigation.R;

/**
 * The Android string R references.
 */
public final class NavStrings {
  /**
   * Ids from the ACCESSIBILITY_ resources sit beside non-prefixed counterparts further down, such
   * as proceedToMeters and directionsStepListTo. Changing one wording may therefore need a
   * matching change in the other.
   */
  public final static int proceedToMetersWithStep = R.string.ACCESSIBILITY_DIRECTIONS_PROCEED_TO_METERS_WITH_STEP;
  public final static int stepListTo = R.string.ACCESSIBILITY_DIRECTIONS_STEP_LIST_TO;
  // Prefix for a direction step in direction list. (e.g. 2. Take the stairs to the second floor)
  public static final int directionStepPrefix = R.string.ACCESSIBILITY_DIRECTION_STEP_PREFIX;
  public final static int streetViewWithDestination = R.string.ACCESSIBILITY_STREET_VIEW_WITH_DESTINATION;
  public final static int streetViewWithStep = R.string.ACCESSIBILITY_STREET_VIEW_WITH_STEP;
  /**
   * Severity content descriptions come as three separate fields: this one,
   * informationSeverityDescription and warningSeverityDescription. The fields are ordered by the
   * names of their resources.
   */
  public static final int alertSeverityDescription = R.string.ALERT_SEVERITY_CONTENT_DESCRIPTION;
  public static final int returnBike = R.string.BIKESHARING_RETURN_BIKE;
  public static final int unlockBike = R.string.BIKESHARING_UNLOCK_BIKE;
  public final static int unlockInX = R.string.BIKESHARING_UNLOCK_IN_X;
  public static final int proceedToMeters = R.string.DIRECTIONS_PROCEED_TO_METERS;
  public static final int directionsStepListTo = R.string.DIRECTIONS_STEP_LIST_TO;
  public static final int informationSeverityDescription = R.string.INFORMATION_SEVERITY_CONTENT_DESCRIPTION;
  public final static int noticeEffectiveNow = R.string.NOTICE_EFFECTIVE_NOW;
  public final static int noticeEffectiveRange = R.string.NOTICE_EFFECTIVE_RANGE;
  public final static int tbpTimeFormat = R.string.TBP_TIME_FORMAT_STRING;
  public final static int transitEnterVia =
      R.string.TRANSIT_ENTER_VIA;
  public final static int transitExitVia =
      R.string.TRANSIT_EXIT_VIA;
  public final static int transitLineSeparator =
      R.string.TRANSIT_LINE_SEPARATOR;
  public final static int transitStepSeparator =
      R.string.TRANSIT_STEP_SEPARATOR;
  public static final int viaRoadsClause = R.string.VIA_ROADS_CLAUSE;
  public static final int warningSeverityDescription = R.string.WARNING_SEVERITY_CONTENT_DESCRIPTION;
}
