package com.google.android.libraries.navigation.internal.util;

import androidx.core.math.MathUtils;

/** Holds various mathematical formulas. */
public final class MathUtil {

    /**
     * Multiplying by 1/ln 2 turns a natural log into a base-2 log without a division on each call.
     */
    private static final float LOG2_RECIPROCAL = (float) (1.0 / Math.log(2.0));

    /** Computes the greatest common divisor of a and b. */
    public static int gcd(int a, int b) {
        // Zero and negative inputs are rejected, so the loop always runs on positive values and
        // the result is at least 1.
        if (a <= 0 || b <= 0) {
            throw new IllegalArgumentException(
                    "Greatest common divisor should be computed on numbers "
                            + "greater than zero.");
        }

        // Euclid's algorithm. For example, (12, 18) becomes (18, 12), then (12, 6), then (6, 0),
        // and 6 is returned.
        while (b != 0) {
            int temp = b;
            b = a % b;
            a = temp;
        }
        return a;
    }

    /**
     * Computes the least common multiple of a and b.
     * Method uses gcd(a,b) to calculate the lcm.
     */
    public static int lcm(int a, int b) {
        return (a / gcd(a, b)) * b;
    }

    /** Returns the binary logarithm of x. */
    public static float log2(float x) {
        return (float) Math.log(x) * LOG2_RECIPROCAL;
    }

    /**
     * Linear interpolation of the given x given the interval [x0, x1] and [y0, y1]. The value of x
     * is clamped to [x0, x1].
     */
    public static float interpolate(float y0, float y1, float x0, float x1, float x) {
        // Clamping keeps xFraction in [0, 1]. For example, interpolate(0, 10, 0, 4, 1) gives a
        // fraction of 0.25 and returns 2.5.
        float xFraction = (MathUtils.clamp(x, x0, x1) - x0) / (x1 - x0);
        return y0 + xFraction * (y1 - y0);
    }

    /** Decays the value so that it is halved for every 10 seconds of silence. */
    public static double halfLifeDecay(double curr, double silenceTimeSec, double maxVal) {
        // exp(ln 0.5 * t / 10) equals 0.5^(t / 10), so 20 seconds leaves a quarter of curr.
        return curr * Math.exp(Math.log(0.5) * silenceTimeSec / 10);
    }

    /** Returns the next power of two of value 2^(log2(n - 1) + 1). */
    public static int nextPowerOfTwo(int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Value should be greater than zero.");
        }
        double pow = 0;
        if (n != 0) {
            // the subtracting of 1 ensures that we will return n if it itself is power of two (not
            // only the next power of two)
            pow = 32 - Integer.numberOfLeadingZeros(n - 1);
        }
        // For n of 0 or 1, pow is 0 and the result is 1.
        return (int) Math.pow(2, pow);
    }

    /** Returns the degrees value normalized between 0 and 360. */
    public static float normalizeDegrees(float degrees) {
        while (degrees < 0) {
            degrees += 360;
        }
        while (degrees >= 360) {
            degrees -= 360;
        }
        return degrees;
    }

    /** Packs 4 ints (0-255) into one packed integer. */
    public static int packBytes(int b0, int b1, int b2, int b3) {
        // b0 becomes the lowest byte and b3 the highest. The masks drop any bits above 8.
        return ((b0 & 0xFF) << 0) | ((b1 & 0xFF) << 8) | ((b2 & 0xFF) << 16) | ((b3 & 0xFF) << 24);
    }

    /** Wrap unsigned degrees from 0 to 360 */
    public static float wrapDegrees(float degress) {
        // This is a single step, so only input in [-360, 720) ends up in [0, 360).
        if (degress >= 360.f) {
            degress -= 360.f;
        } else if (degress < 0.f) {
            degress += 360.f;
        }
        return degress;
    }

    /** Wrap signed degrees, roughly from -180 to 180 */
    public static float wrapSignedDegrees(float degrees) {
        // This is a single step, so only input in [-540, 540) ends up in [-180, 180).
        if (degrees >= 180.f) {
            degrees -= 360.f;
        } else if (degrees < -180.f) {
            degrees += 360.f;
        }
        return degrees;
    }

    /** Doubles smallest until it is at least number. */
    public static int doubleUntilAtLeast(int number, int smallest) {
        // smallest must be positive, because zero never grows.
        while (smallest < number) {
            smallest <<= 1;
        }
        return smallest;
    }

    public static boolean isPowerOfTwo(int x) {
        return (x & (x - 1)) == 0;
    }
}
