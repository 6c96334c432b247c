/*
 * Builds MetricOptions. setConfig wraps a single MetricConfig with ah.b before handing it to
 * setConfigs, and setEnabledState converts a boolean to a MetricEnablement through fromBoolean.
 */
package com.google.android.libraries.navigation.internal.primes;

import com.google.android.libraries.navigation.internal.configs.MetricEnablement;
import com.google.android.libraries.navigation.internal.zt.ah;

public abstract class MetricOptionsBuilder {
  public final MetricOptionsBuilder setConfig(MetricConfig config) {
    return setConfigs(ah.b(config));
  }

  public final MetricOptionsBuilder setEnabledState(boolean z) {
    return setState(MetricEnablement.fromBoolean(z));
  }

  public abstract MetricOptions build();

  abstract MetricOptionsBuilder setState(MetricEnablement state);

  abstract MetricOptionsBuilder setConfigs(ah<MetricConfig> configs);
}
