/*
 * Injection supplier whose get returns a SamplerFactory2 that builds each Sampler with Sampler.of,
 * passed through Bindings.bind.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.inject.Bindings;
import com.google.android.libraries.navigation.internal.inject.Supplier;

public final class SamplingStrategyProvider implements Supplier {
  private static SamplerFactory2 createStrategy() {
    return Bindings.bind((SamplerFactory2) Sampler::of);
  }

  @Override
  public final Object get() {
    return createStrategy();
  }
}
