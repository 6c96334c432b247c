/*
 * Declares the chained setters needed before build() returns a CpuProfilingConfiguration.
 * setEnablement is package-private, so only code in this package can change enablement, and the
 * buffer-size setter exists only on the concrete builder.
 */
package com.google.android.libraries.navigation.internal.jankfactory;

import com.google.android.libraries.navigation.internal.profiling.Enablement;

public abstract class CpuProfilingConfigurationBuilder {
  abstract CpuProfilingConfigurationBuilder setEnablement(Enablement v);
  public abstract CpuProfilingConfigurationBuilder setSampleDurationMs(int v);
  public abstract CpuProfilingConfigurationBuilder setSampleDurationSkewMs(int v);
  public abstract CpuProfilingConfigurationBuilder setSampleFrequencyMicro(int v);
  public abstract CpuProfilingConfigurationBuilder setSamplesPerEpoch(double v);
  public abstract CpuProfilingConfiguration build();
}
