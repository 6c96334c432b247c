package com.google.android.libraries.navigation.internal.timeutil;

import com.google.android.libraries.navigation.internal.aas.e_2;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.dt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/** Utilities for {@link dt} protos. */
public final class TimestampUtils {
    static {
        // The smallest valid timestamp.
        at.b minBuilder = (dt.a) dt.c.s();
        if (minBuilder.c_3) {
            minBuilder.p();
            minBuilder.c_3 = false;
        }
        ((dt) minBuilder.b_4).a = -62135596800L;
        if (minBuilder.c_3) {
            minBuilder.p();
            minBuilder.c_3 = false;
        }
        ((dt) minBuilder.b_4).b = 0;
        dt minTimestamp = (dt) (at) minBuilder.t();

        // The largest valid timestamp.
        at.b maxBuilder = (dt.a) dt.c.s();
        if (maxBuilder.c_3) {
            maxBuilder.p();
            maxBuilder.c_3 = false;
        }
        ((dt) maxBuilder.b_4).a = 253402300799L;
        if (maxBuilder.c_3) {
            maxBuilder.p();
            maxBuilder.c_3 = false;
        }
        ((dt) maxBuilder.b_4).b = 999999999;
        dt maxTimestamp = (dt) (at) maxBuilder.t();

        // Timestamp for 1970-01-01.
        at.b epochBuilder = (dt.a) dt.c.s();
        if (epochBuilder.c_3) {
            epochBuilder.p();
            epochBuilder.c_3 = false;
        }
        ((dt) epochBuilder.b_4).a = 0L;
        if (epochBuilder.c_3) {
            epochBuilder.p();
            epochBuilder.c_3 = false;
        }
        ((dt) epochBuilder.b_4).b = 0;
        dt epoch = (dt) (at) epochBuilder.t();
        new DateFormatHolder();
    }

    /**
     * Creates a new {@link SimpleDateFormat} with the right settings for parsing and formatting
     * timestamps without losing precision.
     */
    static SimpleDateFormat newFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.setGregorianChange(new Date(Long.MIN_VALUE));
        format.setCalendar(calendar);
        return format;
    }

    public static dt fromMillis(long millis) {
        return create(
                millis / 1000, (int) ((millis % 1000) * 1000000));
    }

    /**
     * Validates that the given {@link dt} proto represents a valid
     * time.
     *
     * @param timestamp The proto to validate.
     * @return {@code timestamp}.
     * @throws IllegalArgumentException If the time is invalid (eg. nanos are below
     *                                  zero or above 1 billion.
     */
    private static dt validate(dt timestamp) {
        long seconds = timestamp.a;
        int nanos = timestamp.b;
        if (!isValid(seconds, nanos)) {
            throw new IllegalArgumentException(
                    String.format(
                            "Timestamp is not valid. See proto definition for valid values. "
                                    + "Seconds (%s) must be in range [-62,135,596,800, +253,402,300,799]. "
                                    + "Nanos (%s) must be in range [0, +999,999,999].",
                            seconds, nanos));
        }
        return timestamp;
    }


    public static long toMillis(dt timestamp) {
        validate(timestamp);
        return e_2.a(e_2.c(timestamp.a, 1000L), timestamp.b / 1000000L);
    }

    private static dt create(long seconds, int nanoAdjustment) {
        if (nanoAdjustment <= -1000000000L
                || nanoAdjustment >= 1000000000L) {
            seconds = e_2.a(seconds, nanoAdjustment / 1000000000L);
            nanoAdjustment = (int) (nanoAdjustment % 1000000000L);
        }
        if (nanoAdjustment < 0) {
            nanoAdjustment += 1000000000;
            seconds = e_2.b(seconds, 1L);
        }
        at.b builder = (dt.a) dt.c.s();
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ((dt) builder.b_4).a = seconds;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ((dt) builder.b_4).b = nanoAdjustment;
        return validate((dt) (at) builder.t());
    }

    /**
     * Returns whether the given {@link dt} proto represents a valid
     * time.
     *
     * @param seconds The seconds part of the timestamp.
     * @param nanos   The nanos part of the timestamp.
     * @return Whether the time is valid.
     */
    private static boolean isValid(long seconds, int nanos) {
        return (seconds >= -62135596800L
                && seconds <= 253402300799L)
                && (nanos >= 0
                && nanos < 1000000000L);
    }
}
