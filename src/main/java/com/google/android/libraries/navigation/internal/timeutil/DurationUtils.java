/*
 * Builds duration messages of type af from seconds or milliseconds, each holding a seconds count
 * and a nanosecond part. fromMillis and fromSeconds both go through create, which carries whole
 * seconds out of the nanosecond part, gives both parts the same sign, fills a new builder and
 * passes the result to validate. validate checks the pair with isValid and throws
 * IllegalArgumentException when it is out of range.
 */
package com.google.android.libraries.navigation.internal.timeutil;

import com.google.android.libraries.navigation.internal.aas.e_2;
import com.google.android.libraries.navigation.internal.core.af;
import com.google.android.libraries.navigation.internal.core.at;

/** Utilities for {@link af} protos. */
public final class DurationUtils {
    static {
        // Minimum (inclusive) valid duration, -10000 years.
        at.b minBuilder = (af.a) af.c.s();
        // Every field write is preceded by this check: when c_3 is set, p() runs and the flag is
        // cleared, so p() runs at most once across a series of writes.
        if (minBuilder.c_3) {
            minBuilder.p();
            minBuilder.c_3 = false;
        }
        ((af) minBuilder.b_4).a = -315576000000L;
        if (minBuilder.c_3) {
            minBuilder.p();
            minBuilder.c_3 = false;
        }
        ((af) minBuilder.b_4).b = -999999999;
        af minDuration = (af) (at) minBuilder.t();

        // Maximum (inclusive) valid duration, +10000 years.
        at.b maxBuilder = (af.a) af.c.s();
        if (maxBuilder.c_3) {
            maxBuilder.p();
            maxBuilder.c_3 = false;
        }
        ((af) maxBuilder.b_4).a = 315576000000L;
        if (maxBuilder.c_3) {
            maxBuilder.p();
            maxBuilder.c_3 = false;
        }
        ((af) maxBuilder.b_4).b = 999999999;
        af maxDuration = (af) (at) maxBuilder.t();

        // Zero duration.
        at.b zeroBuilder = (af.a) af.c.s();
        if (zeroBuilder.c_3) {
            zeroBuilder.p();
            zeroBuilder.c_3 = false;
        }
        ((af) zeroBuilder.b_4).a = 0L;
        if (zeroBuilder.c_3) {
            zeroBuilder.p();
            zeroBuilder.c_3 = false;
        }
        ((af) zeroBuilder.b_4).b = 0;
        af zeroDuration = (af) (at) zeroBuilder.t();
    }

    private static af validate(af duration) {
        long seconds = duration.a;
        int nanos = duration.b;
        if (!isValid(seconds, nanos)) {
            throw new IllegalArgumentException(
                    String.format(
                            "Duration is not valid. See proto definition for valid values. "
                                    + "Seconds (%s) must be in range [-315,576,000,000, +315,"
                                    + "576,000,000]. Nanos (%s) must be in range [-999,999,999, +999,999,999]."
                                    + " Nanos must have the same sign as seconds",
                            seconds, nanos));
        }
        return duration;
    }

    /**
     * Creates a duration with a number of milliseconds, similar to {@link
     * java.time.Duration#ofMillis(long)}.
     */
    public static af fromMillis(long millis) {
        // Java's / and % keep the sign of millis, so both parts share it: 1500 gives (1,
        // 500000000) and -1500 gives (-1, -500000000).
        return create(
                millis / 1000, (int) ((millis % 1000) * 1000000));
    }

    private static af create(long seconds, int nanoAdjustment) {
        // Never true for the two callers here, whose nanos stay within ±999,000,000; it carries
        // whole seconds when a larger value comes in.
        if (nanoAdjustment <= -1000000000L
                || nanoAdjustment >= 1000000000L) {
            seconds = e_2.a(seconds, nanoAdjustment / 1000000000L);
            nanoAdjustment = (int) (nanoAdjustment % 1000000000L);
        }
        // Borrows a second so the parts agree in sign: (2, -300000000) becomes (1, 700000000), and
        // the next branch turns (-2, 300000000) into (-1, -700000000).
        if (seconds > 0 && nanoAdjustment < 0) {
            nanoAdjustment += 1000000000;
            seconds--;
        }
        if (seconds < 0 && nanoAdjustment > 0) {
            nanoAdjustment -= 1000000000;
            seconds++;
        }
        at.b builder = (af.a) af.c.s();
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ((af) builder.b_4).a = seconds;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ((af) builder.b_4).b = nanoAdjustment;
        return validate((af) (at) builder.t());
    }

    /**
     * Creates a duration with a number of seconds, similar to {@link
     * java.time.Duration#ofSeconds(long)}.
     */
    public static af fromSeconds(long seconds) {
        // Seconds outside ±315,576,000,000 make validate throw.
        return create(seconds, 0);
    }

    /**
     * Checks whether a {@link af} with the given seconds and nanos values is valid.
     */
    private static boolean isValid(long seconds, int nanos) {
        // Zero counts as either sign, so (0, -5) and (0, 5) pass while (1, -5) fails; nanos <
        // 1000000000 is the same bound as ≤ 999,999,999.
        return (seconds >= -315576000000L
                && seconds <= 315576000000L)
                && (nanos >= -999999999L
                && nanos < 1000000000L)
                && ((seconds >= 0 && nanos >= 0) || (seconds <= 0 && nanos <= 0));
    }
}
