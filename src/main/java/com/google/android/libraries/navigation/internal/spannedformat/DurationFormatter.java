package com.google.android.libraries.navigation.internal.spannedformat;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;

import com.google.android.libraries.navigation.internal.res.NavPlurals;
import com.google.android.libraries.navigation.internal.transitres.NavStrings;
import com.google.android.libraries.navigation.internal.routeres.RouteStrings;
import com.google.android.libraries.navigation.internal.timeres.TimeStrings;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Helper class used for formatting candidate route-time information. */
public class DurationFormatter {

  /** Represents a route time to arrival in different formats. */
  public static final class TimeText {

    /**
     * Contains the time to arrive. When the given time zone's offset differs from the default
     * one, it is formatted in that time zone and the time zone string is added.
     */
    public final CharSequence text;

    /** Whether the time reported to user matches the default time zone. */
    public final boolean sameZone;

    private TimeText(CharSequence formattedTimeText, boolean sameZone) {
      this.text = formattedTimeText;
      this.sameZone = sameZone;
    }

    public static TimeText of(
        Context context, long timeInSeconds, TimeZone timeZone, String timeZoneString) {
      final TimeZone defaultTimeZone = TimeZone.getDefault();
      long milliSeconds = n.a.a.i_2.k(timeInSeconds).y();
      // Only the offsets at the given time are compared.
      boolean sameZone =
          timeZone == null || defaultTimeZone.getOffset(milliSeconds) == timeZone.getOffset(milliSeconds);
      // A null timeZone, or any zone with the same offset at that instant, gets the plain
      // default-zone time without the zone string.
      String formattedTimeText;
      if (sameZone) {
        formattedTimeText = DurationFormatter.formatTime(context,  timeInSeconds);
      } else {
        String arrivalTime= DurationFormatter.formatTimeInZone(context,  timeInSeconds, timeZone);
        formattedTimeText =
            context.getString( TimeStrings.tpi_time_format,
                arrivalTime, timeZoneString);
      }
      return new TimeText(formattedTimeText, sameZone);
    }
  }

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/oz/n");

  static {
    TimeUnit.MINUTES.toSeconds(5);
  }

  /** Used when routing preferences indicate directionality. */
  public static final class TimeComparison {
    /**
     * Used to indicate that arrival time is earlier than user's expected arrival (or, Planned time)
     */
    public static final int EARLIER = 1;
    /** Used to indicate that arrival aligns with user's expected arrival (or, Planned time) */
    public static final int ON_TIME = 2;
    /**
     * Used to indicate that arrival time is later than user's expected arrival (or, Planned time)
     */
    public static final int LATER = 3;
    private static final int[] cachedValues = buildValues();
    private static int[] buildValues() {
      return new int[] {EARLIER, ON_TIME, LATER};
    }
    /** Return a copy of the values of the enumeration. */
    public static int[] values() {
      // Cloned so callers can't alter the cached array.
      return cachedValues.clone();
    }
  }

  /** Used as an argument of formatDuration to set the formatter's options. */
  public static final class UnitKind {
    /** Hours and minutes in one format; durations with days are formatted as ERROR_UNITS. */
    public static final int HOURS_MINUTES = 1;
    /** Up to two units from the error unit strings. */
    public static final int ERROR_UNITS = 2;
    /** Up to two units from the brief error unit strings. */
    public static final int BRIEF_ERROR_UNITS = 3;
    /**
     * Like ERROR_UNITS, but durations with days are rounded to the nearest day, and durations with
     * hours are rounded to the hour.
     */
    public static final int ERROR_UNITS_ROUNDED = 4;
    /** Up to two units from the default unit strings. */
    public static final int DEFAULT_UNITS = 5;
    /** Every non-zero unit including seconds, without rounding. */
    public static final int ALL_UNITS_WITH_SECONDS = 6;
    /**
     * Short units. From 10 hours on, rounds to the hour and shows the days as hours.
     */
    public static final int SHORT_HOURS = 7;
    /**
     * Short units. Durations with days round to the nearest day, from 12 hours on round to the
     * hour.
     */
    public static final int SHORT_ROUND_AFTER_12_HOURS = 8;
    /**
     * Short units. Durations with days round to the nearest day, from 5 hours on round to the
     * hour.
     */
    public static final int SHORT_ROUND_AFTER_5_HOURS = 9;
    private static final int[] cachedValues = buildValues();

    private static int[] buildValues() {
      return new int[] {
        HOURS_MINUTES,
        ERROR_UNITS,
        BRIEF_ERROR_UNITS,
        ERROR_UNITS_ROUNDED,
        DEFAULT_UNITS,
        ALL_UNITS_WITH_SECONDS,
        SHORT_HOURS,
        SHORT_ROUND_AFTER_12_HOURS,
        SHORT_ROUND_AFTER_5_HOURS
      };
    }

    /** Return a copy of the values of the enumeration. */
    public static int[] values() {
      // Cloned so callers can't alter the cached array.
      return cachedValues.clone();
    }
  }
  /**
   * Helper class representing a given duration of time.
   */
  protected static final class Duration {
    private static final int SECONDS_PER_HOUR = (int) TimeUnit.HOURS.toSeconds(1);
    private static final int SECONDS_PER_DAY = (int) TimeUnit.DAYS.toSeconds(1);
    private static final int SECONDS_PER_MINUTE = (int) TimeUnit.MINUTES.toSeconds(1);

    public int seconds;
    public int minutes;
    public int hours;
    public int days;
    /**
     * Constructor for Duration class.
     *
     * <p>Unless the {@link UnitKind} equals {@link UnitKind#ALL_UNITS_WITH_SECONDS}, the provided
     * duration in seconds is rounded to the nearest minute, and seconds stay zero.
     */
    Duration(int durationInSeconds, int unitKind) {
      if (unitKind != UnitKind.ALL_UNITS_WITH_SECONDS) {
        // Rounds half up to a whole minute: 89 s gives 60 s, 90 s gives 120 s.
        durationInSeconds = Math.round(durationInSeconds / 60f) * 60;
      }

      // Negative input yields negative fields, since / and % truncate toward zero: -3600 gives
      // hours -1.
      days = durationInSeconds / SECONDS_PER_DAY;
      int remaining = durationInSeconds % SECONDS_PER_DAY;
      hours = remaining / SECONDS_PER_HOUR;
      remaining = remaining % SECONDS_PER_HOUR;
      minutes = remaining / SECONDS_PER_MINUTE;
      if (unitKind == UnitKind.ALL_UNITS_WITH_SECONDS) {
        seconds = remaining % SECONDS_PER_MINUTE;
      } else {
        seconds = 0;
      }

      switch (unitKind) {
        case UnitKind.ERROR_UNITS_ROUNDED:
          if (days > 0) {
            // Exactly 12 hours rounds down and minutes are ignored: 1 d 12 h 59 min gives 1 d, 1 d
            // 13 h gives 2 d.
            if (hours > 12) {
              days += 1;
            }
            hours = 0;
            minutes = 0;
          } else if (hours > 0) {
            // Low rounding: 2 h 30 min stays 2 h, 2 h 31 min becomes 3 h.
            roundToHour(/* isLowRounding= */ true);
          }
          break;
        case UnitKind.ALL_UNITS_WITH_SECONDS:
          break;
        case UnitKind.SHORT_HOURS:
          // Here 30 minutes round up, then days fold into hours: 1 d 2 h 30 min gives 27 h. A
          // carry from 23 h 30 min into a day is folded back to 24 h.
          if (days > 0 || hours >= 10) {
            roundToHour(/* isLowRounding= */ false);
            hours += days * 24;
            days = 0;
          }
          break;
        case UnitKind.SHORT_ROUND_AFTER_12_HOURS:
          if (days > 0) {
            roundToDay();
          } else if (hours >= 12) {
            roundToHour(/* isLowRounding= */ false);
          }
          break;
        case UnitKind.SHORT_ROUND_AFTER_5_HOURS:
          if (days > 0) {
            roundToDay();
          } else if (hours >= 5) {
            roundToHour(/* isLowRounding= */ false);
          }
          break;
        default:
          // Covers HOURS_MINUTES, ERROR_UNITS, BRIEF_ERROR_UNITS, DEFAULT_UNITS and unknown kinds;
          // minutes are dropped only once there are days.
          if (days > 0) {
            roundToHour(/* isLowRounding= */ true);
          }
          break;
      }
    }

    /** Rounds to the nearest hour. */
    private final void roundToHour(boolean isLowRounding) {
      // Low rounding keeps exactly 30 minutes on the lower hour; otherwise 30 rounds up.
      if (minutes > (isLowRounding ? 30 : 29)) {
        hours++;
        // A carry past 23 hours moves into days, keeping hours in 0 to 23.
        if (hours == 24) {
          hours = 0;
          days++;
        }
      }
      minutes = 0;
    }

    /** Rounds to the nearest day. */
    private final void roundToDay() {
      // Adding 12 hours before dividing rounds half up, minutes ignored: 2 d 11 h gives 2 d, 2 d
      // 12 h gives 3 d. Here 12 hours rounds up, unlike ERROR_UNITS_ROUNDED.
      days = (days * SECONDS_PER_DAY + (hours + 12) * SECONDS_PER_HOUR) / SECONDS_PER_DAY;
      hours = 0;
      minutes = 0;
    }
  }

  public static Spanned formatDuration(Resources r,  int seconds, int kind) {
    return formatDurationStyled(r,  seconds, kind, null);
  }

  public static Spanned formatDurationStyled(
      Resources r,  int seconds, int kind, SpanStyles styles) {
    if (styles == null) {
      // With no styles given the numbers are bold.
      styles = new SpanStyles().bold();
    }

    return buildDuration(r,  seconds, kind, styles, false);
  }

  private static Spanned buildDuration(
      Resources r,  int seconds, int kind, SpanStyles styles, boolean lines) {
    Duration d = new Duration(seconds, kind);
    if (kind == UnitKind.HOURS_MINUTES) {
      // The Duration was built under HOURS_MINUTES rules, which already rounded a multi-day
      // duration to the hour before it falls back to ERROR_UNITS.
      kind = d.days > 0 ? UnitKind.ERROR_UNITS : UnitKind.HOURS_MINUTES;
    }

    TextFormatter formatter = new TextFormatter(r);
    // Default-locale grouping, so 1234 reads "1,234" in US English; the HOURS_MINUTES case passes
    // Integers to the template's own flags instead.
    NumberFormat numberFormat = NumberFormat.getInstance();
    SpannedText days =
        formatter.formatObject(numberFormat.format(d.days)).addStyles(styles);
    SpannedText hours =
        formatter.formatObject(numberFormat.format(d.hours)).addStyles(styles);
    SpannedText minutes =
        formatter.formatObject(numberFormat.format(d.minutes)).addStyles(styles);
    SpannedText seconds2 =
        formatter.formatObject(numberFormat.format(d.seconds)).addStyles(styles);
    // Stays empty when every unit is zero, so ALL_UNITS_WITH_SECONDS renders 0 seconds as empty
    // text.
    SpannedText retval = formatter.formatObject("");

    int dayRes = NavPlurals.default_unit_d;
    int hourRes = NavPlurals.default_unit_h;
    int minuteRes = NavPlurals.default_unit_min;
    // Units used when two of them are shown together.
    int pairedDayRes;
    int pairedMinuteRes;

    switch (kind) {
      case UnitKind.HOURS_MINUTES:
        return formatter
            .formatString(NavStrings.time_hours_minutes_format)
            .format(
                formatter.formatObject(Integer.valueOf(d.hours)).addStyles(styles),
                formatter.formatObject(Integer.valueOf(d.minutes)).addStyles(styles))
            .toSpannable("%s");

      case UnitKind.ERROR_UNITS:
      case UnitKind.ERROR_UNITS_ROUNDED:
        dayRes = NavPlurals.time_error_day;
        hourRes = NavPlurals.time_error_hour;
        minuteRes = NavPlurals.time_error_min;
        pairedDayRes = dayRes;
        pairedMinuteRes = minuteRes;
        break;

      case UnitKind.BRIEF_ERROR_UNITS:
        dayRes = NavPlurals.time_error_day_brief;
        hourRes = NavPlurals.time_error_hour_brief;
        minuteRes = NavPlurals.time_error_min_brief;
        pairedDayRes = dayRes;
        pairedMinuteRes = minuteRes;
        break;

      case UnitKind.ALL_UNITS_WITH_SECONDS:
        {
          // Every non-zero unit is shown in order, separated by spaces; the first one present
          // replaces the empty retval and later ones are appended.
          boolean hasDays = d.days > 0;
          boolean hasHours = d.hours > 0;
          boolean hasMinutes = d.minutes > 0;
          boolean hasSeconds = d.seconds > 0;

          if (hasDays) {
            retval =
                formatUnit(
                    formatter,
                    NavPlurals.default_unit_d,
                     false,
                    d.days,
                    days);
          }

          if (hasHours) {
            if (hasDays) {
              retval
                  .appendText(" ")
                  .append(
                      formatUnit(
                          formatter,
                          NavPlurals.default_unit_h,
                           false,
                          d.hours,
                          hours));
            } else {
              retval =
                  formatUnit(
                      formatter,
                      NavPlurals.default_unit_h,
                       false,
                      d.hours,
                      hours);
            }
          }

          if (hasMinutes) {
            if (!hasDays && !hasHours) {
              retval =
                  formatUnit(
                      formatter,
                      NavPlurals.default_unit_min,
                       false,
                      d.minutes,
                      minutes);
            } else {
              retval
                  .appendText(" ")
                  .append(
                      formatUnit(
                          formatter,
                          NavPlurals.default_unit_min,
                           false,
                          d.minutes,
                          minutes));
            }
          }

          if (hasSeconds) {
            if (!hasDays && !hasHours && !hasMinutes) {
              // retval is still the empty text here, so appending equals replacing it.
              retval.append(
                  formatUnit(
                      formatter, NavPlurals.default_unit_seconds, false, d.seconds, seconds2));
            } else {
              retval
                  .appendText(" ")
                  .append(
                      formatUnit(
                          formatter,
                          NavPlurals.default_unit_seconds,
                           false,
                          d.seconds,
                          seconds2));
            }
          }
          return retval.toSpannable("%s");
        }

      case UnitKind.SHORT_HOURS:
      case UnitKind.SHORT_ROUND_AFTER_12_HOURS:
      case UnitKind.SHORT_ROUND_AFTER_5_HOURS:
        // The short strings are used once each: days when shown alone, minutes only when paired
        // with hours.
        dayRes = NavPlurals.time_error_day_short;
        pairedDayRes = NavPlurals.time_error_day;
        hourRes = NavPlurals.time_error_hour;
        minuteRes = NavPlurals.time_error_min;
        pairedMinuteRes = NavPlurals.time_error_min_short;
        break;

      default:
        // DEFAULT_UNITS and unknown kinds use the default_unit strings both alone and paired.
        pairedMinuteRes = minuteRes;
        pairedDayRes = dayRes;
        break;
    }
      // At most two units are shown. Every kind reaching here has zeroed minutes whenever days >
      // 0, so nothing is dropped; the round-to-day kinds also zero hours and take the single-unit
      // branch.
      if (d.days > 0) {
        if (d.hours == 0) {
          return formatUnit(formatter, dayRes,  false, d.days, days).toSpannable("%s");
        } else {
          return formatTwoUnits(
              formatter,
              NavStrings.days_hours_format,
              false,
              pairedDayRes,
              d.days,
              days,
              hourRes,
              d.hours,
              hours).toSpannable("%s");
        }
      } else if (d.hours > 0) {
        if (d.minutes == 0) {
          return formatUnit(formatter, hourRes,  false, d.hours, hours).toSpannable("%s");
        } else {
          return formatTwoUnits(
              formatter,
              NavStrings.hours_minutes_format,
              false,
              hourRes,
              d.hours,
              hours,
              pairedMinuteRes,
              d.minutes,
              minutes).toSpannable("%s");
        }
      } else {
        // Anything under an hour, zero included, is shown in minutes, so 0 is formatted with the
        // minute plural.
        return formatUnit(formatter, minuteRes,  false, d.minutes, minutes).toSpannable("%s");
      }
  }

  private static SpannedText formatUnit(
      TextFormatter formatter,
      int resId,
      boolean lines,
      int param,
      SpannedText text) {
    // A quantity string can't take a spannable arg, so it is formatted first and the styled
    // value is inserted into the result.
    String quantityText = formatter.formatQuantity(
        resId, param).toSpannable("%s").toString();
    // With lines set and a template starting with the value, the value sits on its own line at 1.4
    // scale and the unit text after "%s " or "%d " goes below.
    if (lines && (quantityText.startsWith("%s ") || quantityText.startsWith("%d "))) {
      String trailing = quantityText.substring(3);
      return joinLines(text, formatter.formatObject(trailing));
    }
    return formatter.formatText(quantityText).format(text);
  }

  private static SpannedText formatTwoUnits(
      TextFormatter formatter,
      int resId,
      boolean lines,
      int errRes1,
      int param1,
      SpannedText text1,
      int errRes2,
      int param2,
      SpannedText text2) {
    // Each unit gets its own plural first, then both nest as args of resId, which lifts the outer
    // depth.
    FormatBuilder builder1 =
        formatter.formatQuantity(errRes1, param1).format(text1);
    FormatBuilder builder2 =
        formatter.formatQuantity(errRes2, param2).format(text2);
    if (lines) {
      return joinLines(builder1, builder2);
    }
    return formatter.formatString(resId).format(builder1, builder2);
  }

  private static SpannedText joinLines(SpannedText left, SpannedText right) {
    // The 1.4 scale joins left's styles and is applied when appendText renders left, so it covers
    // only the left text.
    return left.relativeSize(1.4f).appendText("\n").append(right);
  }

  /**
   * Analyze the time comparison based on the arrival-time and return the result in the form of {@link TimeComparison}.
   * @param arrivalTime estimated deviation-time between the arrival-time and actual planned arrival of the user.
   * @param directional indicates if the comparison should take into account the directionality of the values provided as time-difference.
   */
  public static int comparisonFor(int arrivalTime, boolean directional) {
    // Under a minute either way counts as on time.
    if (Math.abs(arrivalTime) < 60) {
      return TimeComparison.ON_TIME;
    }
    if (directional) {
      return arrivalTime < 0 ? TimeComparison.EARLIER : TimeComparison.LATER;
    } else {
      // Without direction, only 3 minutes or more early counts as earlier: -120 is ON_TIME here
      // but EARLIER when directional; any lateness past a minute is LATER.
      if (arrivalTime < -179) {
        return TimeComparison.EARLIER;
      }
      return arrivalTime > 0 ? TimeComparison.LATER : TimeComparison.ON_TIME;
    }
  }

  /**
   * Generates formatted route-times that are to be displayed on the Route card on the Navigation
   * screen
   *
   * @param context: used to get the resources for the device
   * @param arrivalTime: the time in seconds, or the time difference when showing the comparison
   * @param showArrivalTimeComparison: whether to show the arrival-time comparison
   * @param directional: whether to show the if the arrival is early or later
   * @param isTbpCandidate : whether it is a tbp route card, which display the time in a different
   *     format.
   * @param unitKind: sets the formatting of the duration, see {@link UnitKind}
   * @return an array of two strings: the first text line, and the second text line or null if
   *     there is none.
   */
  public static String[] formatRouteTimes(
      Context context,
      int arrivalTime,
      boolean showArrivalTimeComparison,
      boolean directional,
      boolean isTbpCandidate,
      int unitKind) {
    String mainString = null;
    String secondTextLine;

    // Show the arrival-time comparison instead of the total time, if requested.
    if (showArrivalTimeComparison) {

      String arrivalTimeComparisonTextString = null;

      int timeState = comparisonFor(arrivalTime, directional);

      switch (timeState) {
        case TimeComparison.ON_TIME:
          arrivalTimeComparisonTextString =
              context.getResources().getString( NavStrings.arriving_on_time_generic);
          break;
        case TimeComparison.EARLIER:
          // getString formats the Spanned arg with String.format, so the bold styling is lost in
          // the resulting String.
          arrivalTimeComparisonTextString =
              context
                  .getResources()
                  .getString(
                       NavStrings.arriving_earlier_by, formatDurationStyled(
                          context.getResources(),
                          Math.abs(arrivalTime),
                          unitKind,
                          null));
          break;
        case TimeComparison.LATER:
          arrivalTimeComparisonTextString =
              context
                  .getResources()
                  .getString(
                       NavStrings.arriving_later_by, formatDurationStyled(
                          context.getResources(),
                          Math.abs(arrivalTime),
                          unitKind,
                          null));
          break;
        default:
          Logs.warning(logger, "Unknown type of route time-comparison.");
      }

      String[] arrivalTimeComparisonStringTuple =
          ak.a(arrivalTimeComparisonTextString).split("\\n");
      // The text may hold a newline: the part before it is the first line, the part after it the
      // second, and any later parts are ignored.
      mainString = arrivalTimeComparisonStringTuple[0];

      if (arrivalTimeComparisonStringTuple.length > 1) {
        secondTextLine = ai.c(arrivalTimeComparisonStringTuple[1]);
      } else {
        // We do not have a second text-line
        secondTextLine = null;
      }
    } else {
      // Here arrivalTime is the duration itself; toString drops the styling.
      String arrivalTimeFormatted =
          formatDurationStyled(
              context.getResources(),
              arrivalTime,
              unitKind,
              null)
              .toString();

      if (isTbpCandidate) {
        mainString = context.getString( RouteStrings.tbp_time_format, arrivalTimeFormatted);
      } else { // Non TBP candidate.
        mainString = arrivalTimeFormatted;
      }
      secondTextLine = null;
    }
    return new String[] {mainString, secondTextLine};
  }

  /**
   * Format a route time in hour:minute format in the chosen time zone.
   *
   * @param newTimeZone the TimeZone to use
   */
  @Deprecated
  public static String formatTimeInZone(
      Context context, long timeInSeconds, TimeZone newTimeZone) {
    // Follows the device's 12- or 24-hour setting.
    DateFormat timeFormatter = android.text.format.DateFormat.getTimeFormat(context);
    timeFormatter.setTimeZone(newTimeZone);
    // DateFormat.format takes a Number as milliseconds since the epoch, so seconds are scaled by
    // 1000 first.
    return timeFormatter.format(Long.valueOf(timeInSeconds * 1000L));
  }

  public static String formatTime(Context context, long time) {
    TimeZone timeZone = TimeZone.getDefault();
    return formatTimeInZone(context, time, timeZone);
  }
}
