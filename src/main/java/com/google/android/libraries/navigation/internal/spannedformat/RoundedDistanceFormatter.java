/*
 * Turns a distance in metres into a rounded value with a unit and formats it as plain or styled
 * text, and turns speeds into rounded per-hour labels. The formatting methods first resolve units
 * through resolveUnits: a stored preference outranks the caller's choice, which outranks the
 * default read from resources at construction. roundForUnits then hands off to metric or imperial
 * rounding, which yields a RoundedDistance in thousandths of a unit. formatRoundedValue places
 * that value's display string into the unit's resource format string. Negative distances and units
 * without a rounding rule yield null, which the format methods turn into empty text.
 */
package com.google.android.libraries.navigation.internal.spannedformat;

import android.app.Application;
import android.text.Spannable;
import android.text.Spanned;
import android.text.SpannedString;

import com.google.android.libraries.navigation.internal.navevents2.DistanceSetting;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.resources.Plurals;
import com.google.android.libraries.navigation.internal.resources.Strings;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.az;
import com.google.android.libraries.navigation.internal.zv.gh;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Rounds distances to human-understandable values and formats to text with units.
 */
public class RoundedDistanceFormatter {
    private static final com.google.android.libraries.navigation.internal.zx.b logger =
            com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/oz/d");
    /**
     * Supplies the resources for the zero, negative and positive templates in splitDistanceText.
     */
    private final Application application;
    private final TextFormatter textFormatter;
    /**
     * Default units, chosen from the distance_units_default resource string; used when there is
     * neither a stored preference nor a caller choice.
     */
    private final DistanceSetting.Units units;
    /**
     * Read on every resolveUnits call, so a changed setting takes effect without building a new
     * formatter.
     */
    private final PrefStore settings;

    public RoundedDistanceFormatter(Application application, PrefStore settings) {
        this(application, settings, application.getString(Strings.distance_units_default));
    }

    public static DistanceSetting.Units getUnitsSetting(PrefStore config) {
        // Passes null as the fallback; resolveUnits treats a null result as no stored choice.
        return config.getEnum(PrefKey.DISTANCE_UNITS, DistanceSetting.Units.class, null);
    }

    /**
     * Below 975 m the result stays in metres. From 975 m to 1000 m it becomes 1.0 km, so no
     * reading such as 1000 m appears. Above that, the decimal digits are split into whole
     * kilometres and the last three digits, which are rounded to tenths. For example, 1234 m gives
     * km 1 and 234, which rounds to 2 tenths: value 1200, shown as 1.2.
     */
    private static RoundedDistance roundMetricDistance(int meters, boolean round) {
        int span;
        DistanceUnit units;
        // With round set, the step is 10 below 300 m and 50 from 300 m: 974 m gives (974 + 25) /
        // 50 * 50 = 950, and 295 m gives 300.
        if (meters < 975) {
            span = round ? roundUpToMultiple(meters, meters >= 300 ? 50 : 10) : meters;
            units = DistanceUnit.METERS;
            return RoundedDistance.create(units, span * 1000);
        } else if (meters <= 1000) {
            units = DistanceUnit.KILOMETERS_P1;
            return RoundedDistance.create(units, 1000);
        } else {
            // Splitting the decimal string avoids a division: 12600 gives km 12 and span 600.
            String metersString = Integer.toString(meters);
            int kmLen = metersString.length() - 3;
            int km = Integer.parseInt(metersString.substring(0, kmLen));
            span = Integer.parseInt(metersString.substring(kmLen));
            int tenths = 0;
            int roundedTenths = roundedDivide((long) span, 100);
            // Tenths are kept only under 10 km or when less than half a kilometre remains, and not
            // when they round to a full 10; otherwise the whole-kilometre count goes up. 9960 m
            // has 10 rounded tenths, so km becomes 10; 12600 m has 600 left at 12 km, so km
            // becomes 13.
            if ((km < 10 || span < 500) && roundedTenths != 10) {
                tenths = roundedTenths;
            } else {
                ++km;
            }

            // From 10 km on only whole kilometres are shown, so 12400 m yields 12000, with its 4
            // tenths dropped. Under 10 km the value is km * 1000 plus tenths * 100. The tenths
            // variable is reused to hold the final value in thousandths.
            if (km >= 10) {
                tenths = km * 1000;
                units = DistanceUnit.KILOMETERS;
            } else {
                tenths = km * 1000 + tenths * 100;
                units = DistanceUnit.KILOMETERS_P1;
            }

            return RoundedDistance.create(units, tenths);
        }
    }

    private static RoundedDistance roundMiles(int meters, boolean round) {
        return roundDistance(meters, DistanceSetting.Units.MILES, round);
    }

    private static RoundedDistance roundMilesYards(int meters, boolean round) {
        return roundDistance(meters, DistanceSetting.Units.MILES_YARDS, round);
    }

    /**
     * Compares the resource string without regard to case: imperial selects MILES, imperial_yards
     * selects MILES_YARDS, and any other text selects KILOMETERS.
     */
    private RoundedDistanceFormatter(Application application, PrefStore settings, String units) {
        this.settings = settings;
        this.application = application;
        if ("imperial".equalsIgnoreCase(units)) {
            this.units = DistanceSetting.Units.MILES;
        } else if ("imperial_yards".equalsIgnoreCase(units)) {
            this.units = DistanceSetting.Units.MILES_YARDS;
        } else {
            this.units = DistanceSetting.Units.KILOMETERS;
        }

        this.textFormatter = new TextFormatter(application.getResources());
    }

    /**
     * A stored preference always wins. Otherwise a caller's MILES becomes MILES_YARDS when the
     * default is MILES_YARDS, any other non-null caller choice is returned unchanged, and null
     * falls back to the default.
     */
    public final DistanceSetting.Units resolveUnits(DistanceSetting.Units units) {
        DistanceSetting.Units unitsSetting = getUnitsSetting(this.settings);
        if (unitsSetting != null) {
            return unitsSetting;
        } else if (units != null) {
            if (units == DistanceSetting.Units.MILES) {
                DistanceSetting.Units defaultUnits = this.units;
                if (defaultUnits == DistanceSetting.Units.MILES_YARDS) {
                    return defaultUnits;
                }
            }

            return units;
        } else {
            return this.units;
        }
    }

    public final String formatDistance(DistanceSetting distance, boolean fill, boolean units) {
        // Rounds with round set and uses full unit names; the styled result is turned into a
        // String.
        return buildSpannedDistance(distance, true, true, null, null).toString();
    }

    private final Spanned buildSpannedDistance(DistanceSetting distance, boolean roundUp, boolean fullUnits, SpanStyles valueStyle, SpanStyles defaultStyle) {
        RoundedDistance rounded = this.toRoundedDistance(distance, roundUp);
        // A null rounding becomes an empty SpannedString instead of null, so callers can still
        // call toString.
        return (Spanned)(rounded == null ? new SpannedString("") : this.formatRoundedValue(rounded, fullUnits, null, null));
    }

    /**
     * Always rounds to display steps, and forceLong picks the long unit names; the result is an
     * empty string when roundForUnits yields null.
     */
    public final String formatRoundedDistance(int meters, DistanceSetting.Units units, boolean fill, boolean forceLong) {
        RoundedDistance distance = this.roundForUnits(meters, units, true);
        if (distance == null) {
            return "";
        } else {
            return this.formatRoundedValue(distance, forceLong, null, null).toString();
        }
    }

    /**
     * Works in ten-thousandths of a foot (metres * 32808, i.e. 3.2808 feet per metre), held in a
     * long so that the product cannot overflow. Below 502 feet, MILES_YARDS gives yards and MILES
     * gives feet; from 502 feet up both give miles, in tenths below 10 miles and in whole miles
     * from 10.
     */
    private static RoundedDistance roundDistance(int meters, DistanceSetting.Units units, boolean round) {
        // Feet in ten-thousandths.
        long feetE4 = (long)meters * 32808L;
        int span;
        DistanceUnit unit;
        // 5020000 is 502 feet. For 100 m, feetE4 is 3280800 and yardsE4 is 1093600, so yards is
        // 109, since the remainder 3600 is below half. Rounding to 10 then gives 110, value
        // 110000.
        if (units == DistanceSetting.Units.MILES_YARDS && feetE4 < 5020000L) {
            long yardsE4 = feetE4 / 3L;
            int yards = (int)yardsE4 / 10000;
            if (yardsE4 - (long)(yards * 10000) >= 5000L) {
                ++yards;
            }

            span = round ? roundUpToMultiple(yards, 10) : yards;
            unit = DistanceUnit.YARDS;
            span *= 1000;
        } else if (units == DistanceSetting.Units.MILES && feetE4 < 5020000L) {
            // Uses the same half-up rounding on whole feet, then rounds to 50: 100 m is 328 feet,
            // which becomes 350.
            int feet = (int)feetE4 / 10000;
            if (feetE4 - (long)(feet * 10000) >= 5000L) {
                ++feet;
            }

            span = round ? roundUpToMultiple(feet, 50) : feet;
            unit = DistanceUnit.FEET;
            span *= 1000;
        } else if (feetE4 < 50160000L) {
            long tenths = (long)roundedDivide(feetE4, 5280000);
            unit = DistanceUnit.MILES_P1;
            span = (int)tenths * 100;
        } else if (feetE4 <= 52800000L) {
            unit = DistanceUnit.MILES_P1;
            span = 1000;
        } else {
            // Follows the same tenths rule as the metric branch, with 26400000 as half a mile.
            // 2000 m gives 1 mile with 12816000 left over, which rounds to 2 tenths: value 1200,
            // shown as 1.2.
            long miles = feetE4 / 52800000L;
            long remainder = feetE4 % 52800000L;
            long tenths = 0L;
            long roundedTenths = (long)roundedDivide(remainder, 5280000);
            if ((miles < 10L || remainder < 26400000L) && roundedTenths != 10L) {
                tenths = roundedTenths;
            } else {
                ++miles;
            }

            if (miles >= 10L) {
                unit = DistanceUnit.MILES;
                span = (int)(miles * 1000L);
            } else {
                unit = DistanceUnit.MILES_P1;
                span = (int)(miles * 1000L + tenths * 100L);
            }
        }

        return RoundedDistance.create(unit, span);
    }

    /**
     * Works like formatRoundedDistance but keeps spans: valueStyle styles only the number, and
     * defaultStyle styles the whole unit string.
     */
    public final Spanned formatSpannedDistance(int meters, DistanceSetting.Units units, boolean unused, boolean forceLong, SpanStyles valueStyle, SpanStyles defaultStyle) {
        RoundedDistance distance = this.roundForUnits(meters, units, true);
        return (Spanned)(distance == null ? new SpannedString("") : this.formatRoundedValue(distance, forceLong, valueStyle, defaultStyle));
    }

    /**
     * When units is false, any distance under 1000 m either side of zero counts as ZERO; otherwise
     * only the sign decides, and 0 counts as POSITIVE. splitDistanceText passes false, so -500 is
     * ZERO and -1500 is NEGATIVE.
     */
    public static int classifyDistance(int meters, boolean units) {
        if (!units && Math.abs(meters) < 1000) {
            return RoundedDistanceFormatter.DistanceStyle.ZERO;
        } else {
            return meters < 0 ? RoundedDistanceFormatter.DistanceStyle.NEGATIVE : RoundedDistanceFormatter.DistanceStyle.POSITIVE;
        }
    }

    public final List<String> splitDistanceText(int meters, boolean zeroString, boolean onlyMostSignificantUnit, DistanceSetting.Units units, boolean lineWrap) {
        String lineBreak;
        // lineWrap picks a space instead of a newline as the break passed into the distance
        // templates.
        if (lineWrap) {
            lineBreak = " ";
        } else {
            lineBreak = "\n";
        }

        new ArrayList<>();
        List<String> lines;
        // Without zeroString, only the formatted distance, with long unit names, is used.
        if (!zeroString) {
            lines = gh.a(new String[]{this.formatRoundedDistance(meters, units, true, true)});
        } else {
            String distanceText = null;
            switch (classifyDistance(meters, false)) {
                case RoundedDistanceFormatter.DistanceStyle.ZERO:
                    distanceText = this.application.getResources().getString(Strings.distance_zero, lineBreak);
                    break;
                case RoundedDistanceFormatter.DistanceStyle.NEGATIVE:
                    // Formats the absolute value, because roundForUnits returns null for negative
                    // metres and would give an empty string.
                    distanceText = this.application.getResources().getString(Strings.distance_negative,
                            this.formatRoundedDistance(Math.abs(meters), units, true, true), lineBreak);
                    break;
                case RoundedDistanceFormatter.DistanceStyle.POSITIVE:
                    distanceText = this.application.getResources().getString(Strings.distance_positive,
                            this.formatRoundedDistance(Math.abs(meters), units, true, true), lineBreak);
                    break;
                default:
                    break;
            }

            ak.a(distanceText);
            lines = az.a(com.google.android.libraries.navigation.internal.zt.f_2.b('\n')).c(distanceText);
        }

        ak.b(!lines.isEmpty());
        return lines;
    }

    /**
     * @return A null result means the input could not be rounded.
     */
    private final RoundedDistance toRoundedDistance(DistanceSetting distance, boolean round) {
        // Without bit 1 in bitField0_, value_ is not read and the result is null.
        if ((distance.bitField0_ & 1) == 0) {
            return null;
        }

        DistanceSetting.Units units = null;
        // With bit 4 set, units_ is mapped to a unit, and an unknown number becomes REGIONAL.
        // Without bit 4, units stays null, so resolveUnits falls back to the preference or the
        // default.
        if ((distance.bitField0_ & 4) != 0) {
            units = DistanceSetting.Units.forNumber(distance.units_);
            if (units == null) {
                units = DistanceSetting.Units.REGIONAL;
            }
        }

        return this.roundForUnits(distance.value_, units, round);
    }

    /**
     * @return A null result means the input could not be rounded.
     */
    private final RoundedDistance roundForUnits(int meters, DistanceSetting.Units units, boolean round) {
        RoundedDistance rounded = null;
        // Negative metres give null. A resolved unit other than the three handled below, such as
        // REGIONAL, also leaves the result null.
        if (meters < 0) {
            return null;
        } else {
            DistanceSetting.Units resolved = this.resolveUnits(units);
            if (resolved == DistanceSetting.Units.KILOMETERS) {
                rounded = roundMetricDistance(meters, round);
            } else if (resolved == DistanceSetting.Units.MILES) {
                rounded = roundMiles(meters, round);
            } else if (resolved == DistanceSetting.Units.MILES_YARDS) {
                rounded = roundMilesYards(meters, round);
            }

            return rounded;
        }
    }

    /**
     * Loads the unit's format string and applies defaultStyle to it. It then supplies the display
     * string as the only argument, wrapped with valueStyle when one is given. The display string
     * has one decimal for the P1 units and a whole, grouped number otherwise.
     */
    private final Spannable formatRoundedValue(RoundedDistance distance, boolean forceLong, SpanStyles valueStyle, SpanStyles defaultStyle) {
        FormatBuilder unitsBuilder = this.textFormatter.formatString(unitStringId(distance.getUnits(), forceLong));
        if (defaultStyle != null) {
            unitsBuilder = unitsBuilder.setStyles(defaultStyle);
        }

        if (valueStyle != null) {
            SpannedText styledValue = this.textFormatter.formatObject(distance.toDisplayString());
            unitsBuilder = unitsBuilder.format(new Object[]{styledValue.addStyles(valueStyle)});
        } else {
            unitsBuilder = unitsBuilder.format(new Object[]{distance.toDisplayString()});
        }

        return (Spannable) unitsBuilder.buildSpannable("%s");
    }

    /**
     * The cases follow DistanceUnit declaration order, from 0 for METERS to 6 for FEET, so
     * reordering or inserting constants changes which strings are used. Both kilometre forms share
     * the kilometre strings, and both mile forms share the mile strings.
     */
    private static int unitStringId(DistanceUnit units, boolean forceLong) {
        switch (units.ordinal()) {
            case 0:
                if (forceLong) {
                    return Strings.meters_long;
                }

                return Strings.meters_short;
            case 1:
            case 2:
                if (forceLong) {
                    return Strings.kilometers_long;
                }

                return Strings.kilometers_short;
            case 3:
            case 4:
                if (forceLong) {
                    return Strings.miles_long;
                }

                return Strings.miles_short;
            case 5:
                if (forceLong) {
                    return Strings.yards_long;
                }

                return Strings.yards_short;
            case 6:
                if (forceLong) {
                    return Strings.feet_long;
                }

                return Strings.feet_short;
        }

        // Reached only for a constant beyond these seven; it is logged, and the long metre string
        // is used.
        Logs.log(logger, "Unknown RoundedDistance.Units: %s", units);
        return Strings.meters_long;
    }

    /**
     * Rounds numerator / denominator half up with 8 extra fraction bits, where denominator << 7
     * adds half a denominator at that scale. roundedDivide(450, 100) gives (115200 + 12800) / 100
     * = 1280, and 1280 >> 8 = 5; 449 gives 1277 >> 8 = 4.
     */
    private static int roundedDivide(long numerator, int denominator) {
        return (int)(((numerator << 8) + (long)(denominator << 7)) / (long)denominator >> 8);
    }

    /**
     * Rounds to the nearest multiple, with halves going up, through integer division: (324 + 25) /
     * 50 * 50 = 300, while 325 gives 350.
     */
    private static int roundUpToMultiple(int value, int multiple) {
        return (value + (multiple >> 1)) / multiple * multiple;
    }

    /**
     * speedMetric is multiplied by 3600 seconds per hour, so it is taken as a per-second figure.
     * The label is the singular unit string, with the rounded number as its argument.
     */
    public final CharSequence formatSpeed(float speedMetric, DistanceSetting.Units overrideUnits, boolean unused) {
        DistanceSetting.Units units = this.resolveUnits(overrideUnits);
        int speed = roundSpeed(speedMetric, units);

        return (CharSequence) this.speedLabel(units, true, speed)
                .format(new Object[]{Integer.toString(speed)})
                .buildSpannable("%s");
    }

    private static int roundSpeed(float speedMetric, DistanceSetting.Units units) {
        // Ordinal 0 divides the hourly figure by 1000, and every other ordinal divides it by
        // 1609.344 metres per mile. 10 per second is 36000 per hour, giving 36 or 22.
        float speedPerHour = speedMetric * (float) TimeUnit.HOURS.toSeconds(1L);
        switch (units.ordinal()) {
            case 0:
                return Math.round(speedPerHour / 1000.0F);
            default:
                return Math.round(speedPerHour / 1609.344F);
        }
    }

    /**
     * Ordinal 0 takes the kilometres-per-hour strings and any other ordinal the miles-per-hour
     * strings. singular uses the plain string; otherwise the plural resource is chosen by speed.
     */
    private final FormatBuilder speedLabel(DistanceSetting.Units units, boolean singular, int speed) {
        FormatBuilder label;
        switch (units.ordinal()) {
            case 0:
                if (singular) {
                    label = this.textFormatter.formatString(Strings.speed_kilometers_per_hour);
                } else {
                    label = this.textFormatter.formatQuantity(Plurals.speed_kilometers_per_hour, speed);
                }

                return label;
            default:
                if (singular) {
                    label = this.textFormatter.formatString(Strings.speed_miles_per_hour);
                } else {
                    label = this.textFormatter.formatQuantity(Plurals.speed_miles_per_hour, speed);
                }

                return label;
        }
    }

    /**
     * Integer codes returned by classifyDistance and matched in splitDistanceText.
     */
    public static final class DistanceStyle {
        public static final int NEGATIVE = 1;
        public static final int ZERO = 2;
        public static final int POSITIVE = 3;
        private static final int[] values = buildValues();

        public static int[] values() {
            // Returns a copy, so callers cannot change the shared array.
            return (int[])values.clone();
        }


        private static int[] buildValues() {
            return (int[])(new int[]{NEGATIVE, ZERO, POSITIVE});
        }
    }
}
