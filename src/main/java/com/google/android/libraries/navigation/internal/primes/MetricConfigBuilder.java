/*
 * Builds a MetricConfig. setEnabledState turns a boolean into a MetricEnablement through
 * fromBoolean, and matchAll passes a compiled pattern to the b method of the collection that
 * getPatterns returns, then returns this builder for chaining.
 */
package com.google.android.libraries.navigation.internal.primes;

import com.google.android.libraries.navigation.internal.configs.MetricEnablement;
import com.google.android.libraries.navigation.internal.zv.dx;

import java.util.regex.Pattern;

public abstract class MetricConfigBuilder {
  public abstract MetricConfigBuilder setEnabled(boolean z);

  abstract MetricConfigBuilder setState(MetricEnablement state);

  public final MetricConfigBuilder setEnabledState(boolean z) {
    return setState(MetricEnablement.fromBoolean(z));
  }

  public abstract dx<Pattern> getPatterns();

  private final MetricConfigBuilder setPattern(Pattern pattern) {
    dx<Pattern> patterns = getPatterns();
    patterns.b(pattern);
    return this;
  }

  public final
      MetricConfigBuilder
      matchAll() {
    // ".*" matches any input, the empty string included.
    return setPattern(Pattern.compile(".*"));
  }

  public abstract MetricConfig build();
}
