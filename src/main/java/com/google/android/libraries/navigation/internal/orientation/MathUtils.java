package com.google.android.libraries.navigation.internal.orientation;

/** Static utility methods. */
public final class MathUtils {

  /**
   * Returns the correlation of the values in the two buffers, or NaN if they differ in size or hold
   * fewer than two values.
   */
  public static float correlation(FloatRingBuffer a, FloatRingBuffer b) {
    if (a.size != b.size || a.size < 2) {
      return Float.NaN;
    }

    // Identical buffers return 1 directly; constant identical data would otherwise give 0/0.
    if (a.sameAs(b)) {
      return 1f;
    }

    float xSum = 0f, ySum = 0f, xSquareSum = 0f, ySquareSum = 0f, xySum = 0f;
    for (int i = 0; i < a.size; i++) {
      xSum += a.get(i);
      xSquareSum += a.get(i) * a.get(i);
      ySum += b.get(i);
      ySquareSum += b.get(i) * b.get(i);
      xySum += a.get(i) * b.get(i);
    }
    // Pearson correlation from running sums. A constant buffer gives 0/0, which the NaN check
    // below maps to 0.
    float correlation =
        (float) ((xySum * a.size - xSum * ySum) / Math.sqrt((xSquareSum * a.size - xSum * xSum)
          * (a.size * ySquareSum - ySum * ySum)));

    if (Float.isNaN(correlation)) {
      return 0;
    }
    return correlation;
  }

  /**
   * Returns linear interpolation between current and previous values, weighted by alpha.
   */
  public static float lerp(float alpha, float previous, float current) {
    // alpha weights the previous value: lerp(0.8, 10, 20) gives 12.
    return alpha * previous + (1 - alpha) * current;
  }

  /** Returns the input angle expressed in the range [min, max). */
  public static float wrapAngle(float angle, float min, float max) {
    // Loops, so any multiple of 360 is removed: 725 becomes 5 for [-180, 180).
    while (angle >= max) {
      angle -= 360;
    }
    while (angle < min) {
      angle += 360;
    }
    return angle;
  }

  /**
   * Returns the square root of the summed squared angle differences between the two buffers, or 0
   * if they differ in size.
   */
  public static float angularDistance(FloatRingBuffer a, FloatRingBuffer b) {
    // Buffers of different size count as no distance rather than an error.
    if (a.size != b.size) {
      return 0.0f;
    }
    double sum = 0;
    for (int i = 0; i < a.size; i++) {
      // Wrap the values to the range from -180 degrees to +180 degrees.
      sum += Math.pow(MathUtils.wrapAngle(a.get(i) - b.get(i), -180, 180), 2.0);
    }
    return (float) Math.sqrt(sum);
  }
}
