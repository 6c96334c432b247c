/*
 * Holds the storage metric options as an immutable value: enablement state, whether capture is
 * manual, and a collection of directory stats configurations. They are read through the
 * MetricOptions getters, and equality, hashing and printing are by value.
 */
package com.google.android.libraries.navigation.internal.primes;

import com.google.android.libraries.navigation.internal.configs.MetricEnablement;
import com.google.android.libraries.navigation.internal.zt.ah;

final class StorageConfigurations extends MetricOptions {
  private final MetricEnablement enablement;
  private final boolean manualCapture;
  private final ah<MetricConfig> dirStatsConfigurations;

  StorageConfigurations(MetricEnablement enablement, boolean manualCapture,
      ah<MetricConfig> dirStatsConfigurations) {
    this.enablement = enablement;
    this.manualCapture = manualCapture;
    this.dirStatsConfigurations = dirStatsConfigurations;
  }

  @Override
  public final MetricEnablement getEnablement() {
    return enablement;
  }

  /**
   * Gets whether manual capture is used.
   */
  @Override
  public final boolean isEnabled() {
    return manualCapture;
  }

  /**
   * Gets the directory stats configurations.
   */
  @Override
  public final ah<MetricConfig> getConfigs() {
    return dirStatsConfigurations;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MetricOptions and compares through its getters, not only this class.
    if (o instanceof MetricOptions) {
      MetricOptions that = (MetricOptions) o;
      if (enablement.equals(that.getEnablement())
          && manualCapture == that.isEnabled()
          && dirStatsConfigurations.equals(that.getConfigs())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines fields with the same XOR and 1000003 pattern as DirStatsConfigurations, so equal
    // values give equal hashes.
    return ((enablement.hashCode() ^ 0xf4243) * 1000003 ^ (manualCapture ? 1231 : 1237)) * 1000003
        ^ dirStatsConfigurations.hashCode();
  }

  @Override
  public final String toString() {
    String enablementString = String.valueOf(enablement);
    boolean manual = manualCapture;
    String configurationsString = String.valueOf(dirStatsConfigurations);
    // Sizes the builder as the variable strings plus room for the fixed labels and the boolean.
    int capacity = String.valueOf(enablementString).length() + 80
        + String.valueOf(configurationsString).length();
    return new StringBuilder(capacity).append("StorageConfigurations{enablement=")
        .append(enablementString).append(", manualCapture=")
        .append(manual).append(", dirStatsConfigurations=").append(configurationsString)
        .append("}").toString();
  }
}
