/*
 * Sampler whose overridden checks do not consult the config: isEnabled and sample both return the
 * flag given at construction, true for always and false for never.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.appstate.TelemetryProtos;

final class FixedSampling extends Sampler {
  private final boolean enabled;

  FixedSampling(TelemetryProtos.SamplingConfig config, boolean enabled) {
    super(config);
    this.enabled = enabled;
  }

  @Override
  public final boolean isEnabled() {
    return this.enabled;
  }

  @Override
  public final boolean sample() {
    return this.enabled;
  }
}
