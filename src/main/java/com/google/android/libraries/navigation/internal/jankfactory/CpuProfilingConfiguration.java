package com.google.android.libraries.navigation.internal.jankfactory;

import com.google.android.libraries.navigation.internal.profiling.Enablement;
import com.google.android.libraries.navigation.internal.profiling.ProfilingConfig;

/** Configuration for CPU profiling. */
public abstract class CpuProfilingConfiguration implements ProfilingConfig {

  public static CpuProfilingConfigurationBuilder defaultBuilder() {
    // setMaxBufferSizeBytes must come first: it exists only on ConfigurationBuilderImpl, and the
    // setters after it return the base type.
    return new ConfigurationBuilderImpl()
        .setMaxBufferSizeBytes(2097152)
        .setSampleDurationMs(30000)
        .setSampleDurationSkewMs(5000)
        .setSampleFrequencyMicro(1000)
        .setSamplesPerEpoch(5.0)
        .setEnablement(Enablement.DEFAULT);
  }

  /**
   * Enablement.DEFAULT is not treated as explicitly enabled.
   */
  public final boolean isExplicitlyEnabled() {
    return getEnablement() == Enablement.EXPLICITLY_ENABLED;
  }

  @Override
  public abstract Enablement getEnablement();

  @Override
  public final int getMaxDepth() {
    // Stack depth is never limited for CPU profiling.
    return Integer.MAX_VALUE;
  }

  /** Returns the CPU Profiling buffer size. */
  abstract int getMaxBufferSizeBytes();

  /** Returns the duration of CPU Profiling, in millis. */
  abstract int getSampleDurationMs();

  /** Returns the maximum skew of the sampling duration, in millis. */
  abstract int getSampleDurationSkewMs();

  /** Returns the CPU Profiling sampling interval, in microseconds. */
  abstract int getSampleFrequencyMicro();

  /** Returns the number of samples per epoch. */
  abstract double getSamplesPerEpoch();

}
