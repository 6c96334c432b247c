/*
 * Injection supplier that returns a new SamplingConfigBuilder on each get, handing it the three
 * providers unresolved. The builder null-checks the providers themselves at construction, so a
 * null provider fails here at get, while null values they yield fail only when the builder's
 * create is called.
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;

import com.google.android.libraries.navigation.internal.inject.Supplier;

import java.util.concurrent.Executor;

public final class SamplingConfigProviderFactory implements Supplier {
  /**
   * Passed to each builder as is; the builder resolves it on every create.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<Context> context;

  /**
   * Handled like the context provider: passed on unresolved.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<Executor> executor;

  /**
   * Handled like the context provider: passed on unresolved.
   */
  private final com.google.android.libraries.navigation.internal.provider.Provider<SamplerFactory2> config;

  private SamplingConfigProviderFactory(com.google.android.libraries.navigation.internal.provider.Provider<Context> context, com.google.android.libraries.navigation.internal.provider.Provider<Executor> executor, com.google.android.libraries.navigation.internal.provider.Provider<SamplerFactory2> config) {
    this.context = context;
    this.executor = executor;
    this.config = config;
  }

  public static SamplingConfigProviderFactory create(com.google.android.libraries.navigation.internal.provider.Provider<Context> context, com.google.android.libraries.navigation.internal.provider.Provider<Executor> executor, com.google.android.libraries.navigation.internal.provider.Provider<SamplerFactory2> config) {
    return new SamplingConfigProviderFactory(context, executor, config);
  }

  private final com.google.android.libraries.navigation.internal.sampling.SamplingConfigBuilder newBuilder() {
    // No provider is resolved here, so making a builder does no work beyond its null checks.
    return createBuilder(this.context, this.executor, this.config);
  }

  private static com.google.android.libraries.navigation.internal.sampling.SamplingConfigBuilder createBuilder(com.google.android.libraries.navigation.internal.provider.Provider<Context> context, com.google.android.libraries.navigation.internal.provider.Provider<Executor> executor, com.google.android.libraries.navigation.internal.provider.Provider<SamplerFactory2> config) {
    return new SamplingConfigBuilder(context, executor, config);
  }

  @Override
  public final Object get() {
    return newBuilder();
  }
}
