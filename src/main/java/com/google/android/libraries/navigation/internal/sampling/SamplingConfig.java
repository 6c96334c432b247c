/*
 * Decides whether telemetry events are sampled from three volatile pieces of state: a Sampler, an
 * ExperimentState and a RateGate. They start as defaults and are replaced by a task on the given
 * executor after the user unlocks storage; until then the defaults answer. isSampled and
 * isForcedOn read whatever state is current, so early callers see the defaults.
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos;
import com.google.android.libraries.navigation.internal.experiment.ExperimentConfig;
import com.google.android.libraries.navigation.internal.experiment.ExperimentState;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.storage.UserUnlockState;
import com.google.android.libraries.navigation.internal.util.Tasks;

import java.util.concurrent.Executor;

public final class SamplingConfig {
  private static final Logger LOG = Logger.forName("com/google/android/libraries/navigation/internal/yd/i");
  /**
   * Read without locks by both query methods; volatile makes the background reassignment visible
   * to other threads.
   */
  public volatile Sampler sampling = defaultSampling;
  /**
   * Starts enabled, so before configuration runs the default sampler decides on its own.
   */
  private volatile ExperimentState experimentState = ExperimentState.EXPLICITLY_ENABLED;

  /**
   * The default gate has limit Integer.MAX_VALUE, which never reports limited.
   */
  public volatile RateGate gate = defaultGate;

  private static final Sampler defaultSampling = Sampler.of(TelemetryProtos.SamplingConfig.DEFAULT_INSTANCE);

  private static final RateGate defaultGate = RateGate.createDefault();

  SamplingConfig(Context context, Executor executor, SamplerFactory2 configBuilder, com.google.android.libraries.navigation.internal.lazy.Provider<? extends ExperimentConfig> experimentConfig, com.google.android.libraries.navigation.internal.provider.Provider<TelemetryProtos.SamplingConfig> configSupplier) {
    Tasks.runAsync(() -> {
          // The first task only registers the unlock wait; configure then runs as a second task on
          // the same executor once storage is unlocked.
          UserUnlockState.runWhenUnlocked(context, () -> Tasks.runAsync(() -> configure(configBuilder, experimentConfig, configSupplier), executor));
        }, executor);
  }

  private final void configure(SamplerFactory2 factory, com.google.android.libraries.navigation.internal.lazy.Provider<? extends ExperimentConfig> experimentConfig, com.google.android.libraries.navigation.internal.provider.Provider<TelemetryProtos.SamplingConfig> configSupplier) {
    try {
      ExperimentConfig experimentConfig2 = experimentConfig.get();
      this.experimentState = experimentConfig2.getState();
      this.gate = RateGate.create(experimentConfig2.getLimit());
    } catch (Throwable e) {

      // Any failure reading the experiment config disables sampling, since both query methods
      // require EXPLICITLY_ENABLED; the gate keeps whatever value it had.
      this.experimentState = ExperimentState.EXPLICITLY_DISABLED;
    }
    // When the state is not enabled and a supplier exists, neither branch runs and sampling keeps
    // its previous value.
    if (this.experimentState == ExperimentState.EXPLICITLY_ENABLED && configSupplier != null) {
      try {

        TelemetryProtos.SamplingConfig config = configSupplier.get();
        this.sampling = factory.create(config);
      } catch (Throwable e) {
        // Fall back to a floor sampling strategy with a zero interval.
        TelemetryProtos.SamplingConfig.SamplingConfigBuilder builder = (TelemetryProtos.SamplingConfig.SamplingConfigBuilder) TelemetryProtos.SamplingConfig.DEFAULT_INSTANCE.newBuilder();
        // copyOnWrite before each field write keeps the builder's instance a private copy, so
        // DEFAULT_INSTANCE is not modified.
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        } 

        TelemetryProtos.SamplingConfig protoMessage = (TelemetryProtos.SamplingConfig) builder.instance;
        protoMessage.bitField0_ |= 0x2;
        protoMessage.sampleIntervalMicros_ = 0L;

        TelemetryProtos.SamplingConfig.SamplingStrategy strategy = TelemetryProtos.SamplingConfig.SamplingStrategy.SAMPLING_STRATEGY_FLOOR;
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        } 
        protoMessage = (TelemetryProtos.SamplingConfig) builder.instance;
        protoMessage.samplingStrategy_ = strategy.number;
        protoMessage.bitField0_ |= 0x4;

        this.sampling = Sampler.of((TelemetryProtos.SamplingConfig) builder.build());
      } 
    } else if (configSupplier == null) {

      // Without a supplier the sampler becomes always-on even when the experiment state is not
      // enabled; the query methods still return false in that case.
      TelemetryProtos.SamplingConfig.SamplingConfigBuilder builder = (TelemetryProtos.SamplingConfig.SamplingConfigBuilder) TelemetryProtos.SamplingConfig.DEFAULT_INSTANCE.newBuilder();

      TelemetryProtos.SamplingConfig.SamplingStrategy strategy = TelemetryProtos.SamplingConfig.SamplingStrategy.SAMPLING_STRATEGY_ALWAYS_ON;
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      } 
      TelemetryProtos.SamplingConfig protoMessage = (TelemetryProtos.SamplingConfig) builder.instance;
      protoMessage.samplingStrategy_ = strategy.number;
      protoMessage.bitField0_ |= 0x4;
      
      this.sampling = Sampler.of((TelemetryProtos.SamplingConfig) builder.build());
    } 
  }

  public final boolean isSampled() {
    // Gate first: a limited gate returns false without asking the sampler, so a sampling decision
    // is drawn only for events the gate lets through.
    return (!this.gate.isLimited() && SamplingStrategyChecks.isSampledOn(this.experimentState, this.sampling));
  }

  public final boolean isForcedOn() {
    // Unlike isSampled, this ignores the rate gate.
    return SamplingStrategyChecks.isAlwaysOn(this.experimentState, this.sampling);
  }
}
