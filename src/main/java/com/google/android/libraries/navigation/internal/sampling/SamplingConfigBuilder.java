/*
 * Creates SamplingConfig instances from three injected providers plus two per-call arguments. Null
 * checks throw NullPointerException naming an argument index: 1 to 3 for the context, executor and
 * factory providers in the constructor and for their resolved values in create, and 4 for the
 * experiment config. The config supplier is not checked and may be null, which makes
 * SamplingConfig fall back to an always-on sampler.
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos;
import com.google.android.libraries.navigation.internal.experiment.ExperimentConfig;

import java.util.concurrent.Executor;

public final class SamplingConfigBuilder {
  private final com.google.android.libraries.navigation.internal.provider.Provider<Context> context;

  private final com.google.android.libraries.navigation.internal.provider.Provider<Executor> executor;

  private final com.google.android.libraries.navigation.internal.provider.Provider<SamplerFactory2> config;

  public SamplingConfigBuilder(com.google.android.libraries.navigation.internal.provider.Provider<Context> context, com.google.android.libraries.navigation.internal.provider.Provider<Executor> executor, com.google.android.libraries.navigation.internal.provider.Provider<SamplerFactory2> config) {
    this.context = checkNotNull(context, 1);
    this.executor = checkNotNull(executor, 2);
    this.config = checkNotNull(config, 3);
  }

  public final com.google.android.libraries.navigation.internal.sampling.SamplingConfig create(com.google.android.libraries.navigation.internal.lazy.Provider<? extends ExperimentConfig> experimentConfig, com.google.android.libraries.navigation.internal.provider.Provider<TelemetryProtos.SamplingConfig> configSupplier) {
    // Providers are resolved on each create, so each SamplingConfig gets their current values and
    // starts its own background configuration.
    return new SamplingConfig(checkNotNull(this.context.get(), 1), checkNotNull(this.executor.get(), 2), checkNotNull(this.config.get(), 3), checkNotNull(experimentConfig, 4), configSupplier);
  }

  private static <T> T checkNotNull(T instance, int index) {
    if (instance == null) {
      throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(index).toString());
    }
    return instance;
  }
}
