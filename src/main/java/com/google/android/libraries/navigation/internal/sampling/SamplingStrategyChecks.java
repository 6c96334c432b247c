/*
 * Both checks require the experiment state EXPLICITLY_ENABLED; isSampledOn then draws a per-call
 * decision, while isAlwaysOn asks whether the sampler is enabled.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.experiment.ExperimentState;

final class SamplingStrategyChecks {
  static boolean isSampledOn(ExperimentState experiment, Sampler sampling) {
    return (experiment == ExperimentState.EXPLICITLY_ENABLED && sampling.sample());
  }

  static boolean isAlwaysOn(ExperimentState experiment, Sampler sampling) {
    return (experiment == ExperimentState.EXPLICITLY_ENABLED && sampling.isEnabled());
  }
}
