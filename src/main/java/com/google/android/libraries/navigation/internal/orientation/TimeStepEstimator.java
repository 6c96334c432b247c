package com.google.android.libraries.navigation.internal.orientation;

/**
 * Estimates the time since the last step.
 */
public final class TimeStepEstimator {
  /** If the time step is larger than this, use the estimated step instead. */
  private static final float LONG_TIME_STEP = 0.04f;
  /** The default time step to use at the beginning. */
  private static final float DEFAULT_TIME_STEP = 0.01f;
  /**
   * Controls the weight of previous values in the running average of {@link #smoothedStep}.
   * Constraint: 0 <= SMOOTHING_ALPHA < 1.
   *
   * <pre>
   * f(n): estimate
   * s(n): sample value
   *
   * f(n) = SMOOTHING_ALPHA * f(n-1) + (1 - SMOOTHING_ALPHA) * s(n).
   *
   * </pre>
   */
  private static final float SMOOTHING_ALPHA = 0.95f;
  /**
   * Number of samples we need to see before we trust our estimate.
   */
  private static final float WARMED_UP_TIME_STEPS = 10;

  /** The most recent time, in nanoseconds, at which the filter was updated. */
  private long lastTime;
  /**
   * The duration in seconds between updates, smoothed over time using a running average with
   * weight SMOOTHING_ALPHA for previous values.
   */
  private float smoothedStep;
  /** True if WARMED_UP_TIME_STEPS have elapsed since initialization. */
  private boolean warmedUp = false;
  /**
   * Counter of how many steps we've seen so far, in order to determine whether we're still warming
   * up.
   */
  private int sampleCount = 0;

  /**
   * The first step is measured from this timestamp.
   */
  public TimeStepEstimator(long startNs) {
    lastTime = startNs;
  }

  /**
   * Add a sample point to refine the internal model of time steps.
   */
  private void addSample(float timeStepSec) {
    // The first sample seeds the average instead of being blended with zero.
    if (sampleCount == 0) {
      smoothedStep = timeStepSec;
      sampleCount = 1;
      return;
    }

    // Smoothed 0.010 and sample 0.020 give 0.0105.
    smoothedStep = MathUtils.lerp(SMOOTHING_ALPHA, smoothedStep, timeStepSec);
    sampleCount++;
    // Warmed up after 10 accepted samples; rejected long steps do not count.
    if (sampleCount >= WARMED_UP_TIME_STEPS) {
      warmedUp = true;
    }
  }

  /**
   * Count the next time step, starting with a timestamp in nanoseconds, and return the step time in
   * seconds. The time step estimator can keep track of info from previous calls to improve its
   * estimates.
   */
  public float nextStep(long gyroTimeNs) {
    // Nanoseconds to seconds: 5,000,000 ns gives 0.005 s.
    float timeStep =
        (gyroTimeNs - lastTime) * 1e-9f;
    // Steps over 0.04 s never enter the average, so one gap cannot skew it. Before warm-up the
    // fixed 0.01 s is used.
    if (timeStep > LONG_TIME_STEP) {
      // Treat an unusually long time step as an anomaly and use the estimate instead.
      timeStep = warmedUp ? smoothedStep : DEFAULT_TIME_STEP;
    } else {
      addSample(timeStep);
    }
    // Advanced even for a rejected step, so the next step is measured from here.
    lastTime = gyroTimeNs;

    return timeStep;
  }
}
