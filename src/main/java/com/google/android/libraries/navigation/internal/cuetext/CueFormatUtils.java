/*
 * Static helpers for cue text. One clamps a duration before short styled formatting, one picks a
 * delay category, one checks two -1 markers, and one formats a distance only when it is above
 * zero.
 */
package com.google.android.libraries.navigation.internal.cuetext;

import android.content.res.Resources;
import android.text.Spanned;

import com.google.android.libraries.navigation.internal.navevents2.DelayType;
import com.google.android.libraries.navigation.internal.navevents2.DistanceSetting;
import com.google.android.libraries.navigation.internal.routestatus.RouteSource;
import com.google.android.libraries.navigation.internal.spannedformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.spannedformat.RoundedDistanceFormatter;
import com.google.android.libraries.navigation.internal.spannedformat.SpanStyles;

public final class CueFormatUtils {
    /**
     * Values under 60, including zero and negatives, are raised to 60 before formatting. For
     * example, 45 is formatted as 60 and 90 stays 90.
     */
    public static Spanned formatSpanned(Resources resources, int duration, SpanStyles styles) {
        return DurationFormatter.formatDurationStyled(resources, Math.max(duration, 60), DurationFormatter.Style.SHORT, styles);
    }

    /**
     * When useSourceDelay is false the source is never read, so DELAY_NODATA comes back without
     * touching its traffic info.
     */
    public static DelayType.Category getDelayMode(RouteSource source, boolean useSourceDelay) {
        return useSourceDelay ? source.trafficInfo.getDelayCategory() : DelayType.Category.DELAY_NODATA;
    }

    /**
     * -1 in either the duration or the delay marks missing data, so both must differ from -1 for
     * true.
     */
    public static boolean hasValidTimes(RouteSource source) {
        return source.getDurationSeconds() != -1 && source.delaySeconds != -1;
    }

    /**
     * Zero or negative distances give an empty string without calling the formatter. For example,
     * 0 gives "" and 250 gives the formatter's styled text.
     */
    public static CharSequence formatIfPositive(int distance, DistanceSetting.DistanceUnit unit, RoundedDistanceFormatter formatter, SpanStyles numberStyle, SpanStyles unitStyle) {
        boolean positive;
        if (distance > 0) {
            positive = true;
        } else {
            positive = false;
        }

        return (CharSequence) (!positive ? "" : formatter.formatSpannedDistance(distance, unit, true, true, numberStyle, unitStyle));
    }
}
