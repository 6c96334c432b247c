/*
 * Makes independent yes or no sampling choices at a fixed rate from 0 to 1, checked at
 * construction.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.Random;

public final class SamplingDecider {
  private final Random random;

  private final float rate;

  SamplingDecider(Random random, float rate) {
    Preconditions.checkArgument(rate >= 0.0f && rate <= 1.0f, "Sampling rate should be a floating number >= 0 and <= 1.");
    this.rate = rate;
    this.random = random;
  }

  public final boolean shouldSample() {
    // nextFloat is in [0, 1), so rate 0 never samples, rate 1 always does, and 0.25 samples about
    // a quarter of calls.
    return this.random.nextFloat() < this.rate;
  }
}
