/*
 * Models a normal distribution by mean and sigma, keeping sigma above zero, and offers two
 * operations: an approximate cumulative probability from a logistic formula with a fifth-degree
 * odd polynomial in the exponent, and the product of two density functions returned as a new
 * Gaussian. Both fields are final, so each operation yields a fresh value, and instances compare
 * and hash by the exact values of mean and sigma.
 */
package com.google.android.libraries.navigation.internal.location2;

import static java.lang.Math.PI;
import static java.lang.Math.exp;
import static java.lang.Math.sqrt;

import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.zt.MoreObjects;

import java.util.Arrays;

/** Gaussian represents a univariate Gaussian (a.k.a. Normal) distribution. */
public class Gaussian {
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/ed/c");

  public final double mean;
  public final double sigma;

  // Coefficients of the logistic approximation of the cumulative distribution function.
  private static final double negativeSqrtPi = -sqrt(PI);
  /**
   * Works out to -4/sqrt(2π), about -1.596; being negative, the exponential shrinks as t grows, so
   * the result rises toward 1.
   */
  private static final double normalizer = negativeSqrtPi * 4.0 / (sqrt(2.0) * PI);
  private static final double cubicTerm = negativeSqrtPi * 0.0413572909814;
  private static final double quinticTerm = negativeSqrtPi * -0.000332628259277;

  public Gaussian(double mean, double sigma) {
    // A bad sigma is only logged, not rejected; the next assignment lifts it to 1e-20, so a sigma
    // of 0 or -2 still gives an extremely narrow distribution.
    if (sigma <= 0 || Double.isNaN(sigma)) {
      Logs.log(logger, "Gaussian sigmas must be positive: %g", sigma);
    }
    this.mean = mean;
    this.sigma = Math.max(1e-20, sigma);
  }

  public final double cumulativeProbability(double x) {
    return approximateCdf(x, mean, sigma);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    } else if (this == obj) {
      return true;
    } else if (obj instanceof Gaussian) {
      Gaussian other = (Gaussian) obj;
      // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
      // boxed Doubles that hashCode hashes.
      return Double.compare(mean, other.mean) == 0 && Double.compare(sigma, other.sigma) == 0;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {mean, sigma});
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(Gaussian.class).add("mean", mean).add("sigma", sigma).toString();
  }

  /*
   * Approximates the Gaussian cumulative distribution function with a logistic function, clamped
   * to 0 and 1 beyond six standard deviations.
   */
  private static double approximateCdf(double x, double mean, double sigma) {
    // t is x measured in standard deviations from the mean, e.g. mean 10, sigma 2 and x 14 give t
    // = 2.
    double t = (x - mean) / sigma;
    if (t < -6.0) {
      return 0.0;
    } else if (t > 6.0) {
      return 1.0;
    } else {
      double t3 = t * t * t;
      // At t = 0 the exponent is 0, giving 1/(1 + 1) = 0.5; only odd powers appear, so the result
      // for -t is 1 minus the result for t.
      return 1.0 / (exp(quinticTerm * (t3 * t * t) + cubicTerm * t3 + normalizer * t) + 1.0);
    }
  }

  /*
   * Multiplies two Gaussian PDFs together and returns the resulting PDF as a new Gaussian.
   */
  public final Gaussian multiply(Gaussian other) {
    double s0Squared = sigma * sigma;
    double s1Squared = other.sigma * other.sigma;

    // Precision-weighted mean: e.g. N(0, 1) times N(2, 1) gives 0 + 1·2/2 = 1, and the next line
    // gives sigma sqrt(1/(1 + 1)) ≈ 0.707.
    double mean = this.mean + s0Squared * (other.mean - this.mean) / (s1Squared + s0Squared);
    double sigma = Math.sqrt(1.0 / (1.0 / s0Squared + 1.0 / s1Squared));
    return new Gaussian(mean, sigma);
  }
}
