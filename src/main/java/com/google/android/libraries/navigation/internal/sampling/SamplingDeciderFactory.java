/*
 * Creates SamplingDecider instances, fetching a Random from the provider for each one.
 */
package com.google.android.libraries.navigation.internal.sampling;

import java.util.Random;

public final class SamplingDeciderFactory {
  private final com.google.android.libraries.navigation.internal.provider.Provider<Random> random;

  public SamplingDeciderFactory(com.google.android.libraries.navigation.internal.provider.Provider<Random> random) {
    this.random = checkNotNull(random, 1);
  }

  public final SamplingDecider createSampler(float samplingRate) {
    // A null Random or a rate outside 0 to 1 throws when the decider is created rather than when
    // it is used.
    return new SamplingDecider(checkNotNull(this.random.get(), 1), samplingRate);
  }

  private static <T> T checkNotNull(T instance, int index) {
    if (instance == null) {
      throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1").toString());
    }
    return instance;
  }
}
