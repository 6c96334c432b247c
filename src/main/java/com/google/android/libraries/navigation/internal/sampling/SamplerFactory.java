/*
 * Injection supplier that returns a new SamplingDeciderFactory on each get. The Random provider is
 * passed on unresolved, so each decider the factory creates fetches its Random at that time.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.inject.Supplier;

import java.util.Random;

public final class SamplerFactory implements Supplier {
  private final com.google.android.libraries.navigation.internal.provider.Provider<Random> random;

  private SamplerFactory(com.google.android.libraries.navigation.internal.provider.Provider<Random> random) {
    this.random = random;
  }

  public static SamplerFactory create(com.google.android.libraries.navigation.internal.provider.Provider<Random> random) {
    return new SamplerFactory(random);
  }

  private static com.google.android.libraries.navigation.internal.sampling.SamplingDeciderFactory newSampler(com.google.android.libraries.navigation.internal.provider.Provider<Random> random) {
    // The constructor throws NullPointerException if the provider itself is null.
    return new com.google.android.libraries.navigation.internal.sampling.SamplingDeciderFactory(random);
  }

  @Override
  public final Object get() {
    return newSampler(this.random);
  }
}
