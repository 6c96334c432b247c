/*
 * Collects the six CPU profiling settings through chained setters and turns them into an immutable
 * CpuProfilingConfigurationImpl in build(). Each setter stores into a boxed field, so null means
 * "never set". Setters may be called in any order and more than once, and the last value wins.
 * build() checks all six fields, gathers the name of every unset one, and throws a single
 * IllegalStateException instead of stopping at the first gap.
 */
package com.google.android.libraries.navigation.internal.jankfactory;

import com.google.android.libraries.navigation.internal.profiling.Enablement;

final class ConfigurationBuilderImpl extends CpuProfilingConfigurationBuilder {

  private Enablement enablement;
  /**
   * Boxed rather than primitive so that null can mark an unset property; build() depends on this.
   */
  private Integer maxBufferSizeBytes;
  private Integer sampleDurationMs;
  private Integer sampleDurationSkewMs;
  private Integer sampleFrequencyMicro;
  private Double samplesPerEpoch;

  @Override
  CpuProfilingConfigurationBuilder setEnablement(Enablement v) {
    // Only enablement can receive null, because every other setter takes a primitive, so it is
    // rejected here rather than in build().
    if (v == null) {
      throw new NullPointerException("Null enablement");
    }
    this.enablement = v;
    return this;
  }

  /**
   * Not declared on CpuProfilingConfigurationBuilder, so it can only be called through a
   * ConfigurationBuilderImpl reference, as defaultBuilder does.
   */
  public CpuProfilingConfigurationBuilder setMaxBufferSizeBytes(int v) {
    this.maxBufferSizeBytes = v;
    return this;
  }

  @Override
  public CpuProfilingConfigurationBuilder setSampleDurationMs(int v) {
    this.sampleDurationMs = v;
    return this;
  }

  @Override
  public CpuProfilingConfigurationBuilder setSampleDurationSkewMs(int v) {
    this.sampleDurationSkewMs = v;
    return this;
  }

  @Override
  public CpuProfilingConfigurationBuilder setSampleFrequencyMicro(int v) {
    this.sampleFrequencyMicro = v;
    return this;
  }

  @Override
  public CpuProfilingConfigurationBuilder setSamplesPerEpoch(double v) {
    this.samplesPerEpoch = v;
    return this;
  }

  @Override
  public CpuProfilingConfiguration build() {
    // Each unset field appends a space plus its name. For example, if enablement and
    // samplesPerEpoch are unset, missing becomes " enablement samplesPerEpoch" and the message
    // reads "Missing required properties: enablement samplesPerEpoch".
    String missing = "";
    if (this.enablement == null) {
      missing = missing.concat(" enablement");
    }
    if (this.maxBufferSizeBytes == null) {
      missing = String.valueOf(missing).concat(" maxBufferSizeBytes");
    }
    if (this.sampleDurationMs == null) {
      missing = String.valueOf(missing).concat(" sampleDurationMs");
    }
    if (this.sampleDurationSkewMs == null) {
      missing = String.valueOf(missing).concat(" sampleDurationSkewMs");
    }
    if (this.sampleFrequencyMicro == null) {
      missing = String.valueOf(missing).concat(" sampleFrequencyMicro");
    }
    if (this.samplesPerEpoch == null) {
      missing = String.valueOf(missing).concat(" samplesPerEpoch");
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException(
          missing.length() != 0 ? "Missing required properties:".concat(missing) :
          new String("Missing required properties:"));
    }
    // Unboxing here cannot throw, because every field was checked for null above.
    return new CpuProfilingConfigurationImpl(
        this.enablement,
        this.maxBufferSizeBytes,
        this.sampleDurationMs,
        this.sampleDurationSkewMs,
        this.sampleFrequencyMicro,
        this.samplesPerEpoch);
  }
}
