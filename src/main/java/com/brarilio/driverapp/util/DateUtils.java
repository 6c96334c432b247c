/*
 * Static date and time helpers that turn Date or Joda DateTime values into display strings,
 * compare calendar days, find day boundaries and measure spans between instants. Most formatters
 * turn a field skeleton into a locale pattern through localizedPattern and build a new
 * SimpleDateFormat on each call. Day logic goes through Joda in the default time zone. Only now
 * and nowPlusSeconds read the clock field; the day checks read the system time directly.
 */
package com.brarilio.driverapp.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.delivery.errors.DateParseException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Interval;

public class DateUtils {

    public static final Clock DEFAULT_CLOCK = () -> new Date();
    private static Clock clock = DEFAULT_CLOCK;

    // Source of the current time.
    public interface Clock {
        Date now();
    }

    /**
     * Only calendar dates are compared, so 00:10 and 23:50 of one date give true, while 23:50 and
     * 00:10 of the next date give false.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        DateTime t1 = new DateTime(date1);
        DateTime t2 = new DateTime(date2);
        return t1.toLocalDate().equals(t2.toLocalDate());
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isTomorrow(Date date) {
        // Tomorrow is the current moment plus one calendar day, compared by date only, so any time
        // on that date matches.
        return isSameDay(date, DateTime.now().plusDays(1).toDate());
    }

    public static String formatMonthDay(Date date) {
        // The skeleton is resolved for the locale first, so the month and day may be reordered to
        // put the day first; a new formatter on each call means no formatter is shared across
        // threads.
        SimpleDateFormat format = new SimpleDateFormat(localizedPattern("M/d"));
        try {
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatAbbrevMonthDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(localizedPattern("LLL d"));
        try {
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The pattern is used verbatim, not localized; a ParseException is rethrown as
     * DateParseException keeping its message and error offset.
     */
    public static Date parseDate(String date, String pattern) throws DateParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return format.parse(date);
        } catch (ParseException e) {
            throw new DateParseException(e.getMessage(), e.getErrorOffset());
        }
    }

    public static String formatTime12(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(localizedPattern("h:mm a"));
        try {
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatTimeLower(Date date) {
        // The locale pattern is formatted and then lowercased, so 3:05PM becomes 3:05pm.
        SimpleDateFormat format = new SimpleDateFormat(localizedPattern("h:mma"));
        try {
            return format.format(date).toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatTime(DateTime t) {
        return formatTimeLower(t.toDate());
    }

    public static String formatLocalTime(Date date) {
        return new SimpleDateFormat(localizedPattern("h:mm a"), Locale.getDefault()).format(date);
    }

    public static String formatIso8601(Date date) {
        // Fixed pattern with no localization; Z writes the zone offset without a colon, as in
        // +0530.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Accepts only text that Joda's ISO parser reads; null, empty or blank text returns false
     * without parsing, and a parse failure is logged and returns false.
     */
    public static boolean isValidDate(String dateString) {
        if (dateString == null) {
            return false;
        }
        if (dateString.trim().isEmpty()) {
            return false;
        }
        try {
            Object date = DateTime.parse(dateString);
            return date != null;
        } catch (Exception e) {
            Logger.logError(e);
            return false;
        }
    }

    /**
     * Adds plain milliseconds, not calendar minutes: 90 minutes adds 5,400,000 ms whatever clock
     * change falls in between.
     */
    public static Date addMinutes(Date date, int minutes) {
        long time = date.getTime();
        return new Date(time + (minutes * 60 * 1000));
    }

    public static Date nowPlusSeconds(int seconds){
        // Starts from the clock field, as now() does; 30 seconds adds 30,000 ms.
        long time = clock.now().getTime();
        return new Date(time + (seconds * 1000));
    }

    public static Date startOfDay(Date date) {
        // Joda picks the first valid instant of the date in the default zone, which is midnight
        // unless that midnight is skipped.
        return new DateTime(date).withTimeAtStartOfDay().toDate();
    }

    public static String describeDay(Context context, Date date) {
        // Past dates also fall through to the weekday name, since only today and tomorrow are
        // checked.
        if (isToday(date)) {
            return context.getString(R.string.date_time_today);
        }

        if (isTomorrow(date)) {
            return context.getString(R.string.date_time_tomorrow);
        }

        return formatWeekdayName(date);
    }

    public static String formatDateTimeShort(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(localizedPattern("LLL d h:mm a"));
        try {
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDateWithYear(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(localizedPattern("LLL d, yyyy"));
        return simpleDateFormat.format(date);
    }

    public static String formatWithPattern(Date date, String pattern) {
        // The caller's skeleton is localized too; here, in formatDateWithYear and in
        // formatLocalTime there is no catch, so exceptions reach the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(localizedPattern(pattern), Locale.getDefault());
        return simpleDateFormat.format(date);
    }


    public static String formatWeekdayName(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(localizedPattern("EEEE"));
        try {
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static long daysBetween(Date start, Date end) {
        // Joda's Interval rejects an end before its start, so null or reversed arguments return 0
        // before one is built; the result is whole 24-hour days, truncated, so 47 hours gives 1.
        if (start == null || end == null || end.getTime() < start.getTime()) {
            return 0;
        }

        DateTime startTime = new DateTime(start);
        DateTime endTime = new DateTime(end);
        Interval interval = new Interval(startTime, endTime);
        return interval.toDuration().getStandardDays();
    }

    /**
     * Same guard as daysBetween; whole hours are truncated, so 90 minutes gives 1.
     */
    public static long hoursBetween(Date start, Date end) {
        if (start == null || end == null || end.getTime() < start.getTime()) {
            return 0;
        }

        DateTime startTime = new DateTime(start);
        DateTime endTime = new DateTime(end);
        Interval interval = new Interval(startTime, endTime);
        return interval.toDuration().getStandardHours();
    }

    public static Date now() {
        return clock.now();
    }

    /**
     * Milliseconds from start to end. Same guard as daysBetween: 0 for null or reversed arguments.
     */
    public static long getDifference(Date start, Date end) {
        if (start == null || end == null || end.getTime() < start.getTime()) {
            return 0;
        }
        return end.getTime() - start.getTime();
    }

    public static Long elapsed(Date start, Date end, TimeUnit timeUnit) {
        // No null or order guard: reversed arguments give a negative count, and convert truncates
        // toward zero, so 90 seconds in minutes is 1.
        long diffInMillis = end.getTime() - start.getTime();
        return timeUnit.convert(diffInMillis, TimeUnit.MILLISECONDS);
    }

    public static String formatWeekdayMonthDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(localizedPattern("EEEE, LLLL d"));
        try {
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatShortWeekdayMonthDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(localizedPattern("EEE, LLLL d"), Locale.getDefault());
        try {
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static Date endOfDay(Date date) {
        // Sets 23:59:59 on the same date in the default zone; endOfNextDay does the same one
        // calendar day later.
        return new DateTime(date).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toDate();
    }

    public static Date endOfNextDay(Date date) {
        return new DateTime(date).plusDays(1).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toDate();
    }

    public static Date atSixAm(Date date) {
        return new DateTime(date).withTime(6, 0, 0, 0).plusDays(0).toDate();
    }

    public static String formatTimeRange(Context context, Date start, Date end, boolean formattedForPills) {
        // Plain mode gives the start and end times joined by a dash; pill mode puts a day word
        // first for today or tomorrow, and otherwise the weekday name plus the abbreviated month
        // and day.
        String prettyDateDescription = describeDay(context, start);
        if (!formattedForPills) {
            return context.getString(R.string.separator_dash_format_strings_spaced, formatTimeLower(start), formatTimeLower(end));
        }

        // if we're not describing the week
        if (prettyDateDescription.equals("Today") || prettyDateDescription.equals("Tomorrow")) {
            return context.getString(R.string.separator_day_and_start_end_times, prettyDateDescription, formatTimeLower(start), formatTimeLower(end));
        }

        return context.getString(R.string.
                        separator_week_and_day_and_start_end_times, prettyDateDescription, formatAbbrevMonthDay(start), formatTimeLower(start),
                formatTimeLower(end));
    }

    public static String formatTimeRangeOf(Context context, DateTime start, DateTime end) {
        return formatTimeRange(context, start.toDate(), end.toDate(), false);
    }

    public static boolean isBetween(Date begin, Date end, Date testDate) {
        // Both ends are exclusive: a testDate equal to begin or end gives false.
        return testDate.after(begin) && testDate.before(end);
    }

    public static String formatTimeOnly(DateTime timeslot) {
        // Dots are removed before lowercasing, so a marker written as p.m. comes out as pm, giving
        // 3:05 pm.
        SimpleDateFormat sdf = new SimpleDateFormat(localizedPattern("h:mm a"), Locale.getDefault());
        return sdf.format(timeslot.toDate()).replace(".", "").toLowerCase();
    }

    public static String formatMonthDayShort(DateTime timeslot) {
        SimpleDateFormat sdf = new SimpleDateFormat(localizedPattern("MMM d"), Locale.getDefault());
        return sdf.format(timeslot.toDate());
    }

    public static String formatMonthDayTime(DateTime timeslot) {
        SimpleDateFormat sdf = new SimpleDateFormat(localizedPattern("MMM d, h:mm a"), Locale.getDefault());
        return sdf.format(timeslot.toDate());
    }

    public static Date nextDayAtOneAm(Date date) {
        // The time is set before the day is added, so 22:30 on one date yields 01:00 on the next.
        return new DateTime(date)
                .withTime(1, 0, 0, 0)
                .plusDays(1)
                .toDate();
    }

    public static String formatWeekdayShort(DateTime timeslot) {
        SimpleDateFormat sdf = new SimpleDateFormat(localizedPattern("EEE, MMM d"), Locale.getDefault());
        return sdf.format(timeslot.toDate());
    }

    public static String localizedPattern(String skeleton) {
        // Asks the platform for the locale's best pattern for the skeleton; on a null result or
        // any exception the skeleton itself is used as the pattern.
        try {
            String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton);
            if (pattern != null) {
                return pattern;
            }
        } catch (Exception ignored) {
        }
        return skeleton;
    }
}
