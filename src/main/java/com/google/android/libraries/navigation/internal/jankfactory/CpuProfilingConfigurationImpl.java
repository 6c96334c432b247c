/*
 * Immutable value object produced by ConfigurationBuilderImpl.build(): the constructor stores each
 * setting once, and the getters return them unchanged. equals, hashCode and toString all work over
 * the same six fields, so two configurations with equal values compare equal and hash alike.
 */
package com.google.android.libraries.navigation.internal.jankfactory;

import com.google.android.libraries.navigation.internal.profiling.Enablement;

final class CpuProfilingConfigurationImpl extends CpuProfilingConfiguration {
  private final Enablement enablement;
  private final int maxBufferSizeBytes;
  private final int sampleDurationMs;
  private final int sampleDurationSkewMs;
  private final int sampleFrequencyMicro;
  private final double samplesPerEpoch;

  @Override
  public Enablement getEnablement() {
    return enablement;
  }

  @Override
  int getMaxBufferSizeBytes() {
    return maxBufferSizeBytes;
  }

  @Override
  int getSampleDurationMs() {
    return sampleDurationMs;
  }

  @Override
  int getSampleDurationSkewMs() {
    return sampleDurationSkewMs;
  }

  @Override
  int getSampleFrequencyMicro() {
    return sampleFrequencyMicro;
  }

  @Override
  double getSamplesPerEpoch() {
    return samplesPerEpoch;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CpuProfilingConfiguration and compares through its getters, so another
    // implementation holding the same values also counts as equal.
    if (o instanceof CpuProfilingConfiguration) {
      CpuProfilingConfiguration that = (CpuProfilingConfiguration) o;
      // Calls equals on enablement without a null check, which relies on the builder having
      // rejected null. Doubles are compared by their bit patterns, so NaN equals NaN while 0.0 and
      // -0.0 differ, matching hashCode.
      return this.enablement.equals(that.getEnablement())
          && this.maxBufferSizeBytes == that.getMaxBufferSizeBytes()
          && this.sampleDurationMs == that.getSampleDurationMs()
          && this.sampleDurationSkewMs == that.getSampleDurationSkewMs()
          && this.sampleFrequencyMicro == that.getSampleFrequencyMicro()
          && Double.doubleToLongBits(this.samplesPerEpoch)
              == Double.doubleToLongBits(that.getSamplesPerEpoch());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs each field in turn, so field order changes the result.
    // Overflow simply wraps: starting from 1, the first step gives 1000003, which is then XORed
    // with enablement's hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= enablement.hashCode();
    h$ *= 1000003;
    h$ ^= maxBufferSizeBytes;
    h$ *= 1000003;
    h$ ^= sampleDurationMs;
    h$ *= 1000003;
    h$ ^= sampleDurationSkewMs;
    h$ *= 1000003;
    h$ ^= sampleFrequencyMicro;
    h$ *= 1000003;
    // Folds the 64-bit pattern of the double into 32 bits by XORing its high and low halves. The
    // compound ^= narrows the long result to int.
    h$ ^= (Double.doubleToLongBits(samplesPerEpoch) >>> 32)
        ^ Double.doubleToLongBits(samplesPerEpoch);
    return h$;
  }

  @Override
  public String toString() {
    String enablement = String.valueOf(this.enablement);
    int maxBufferSizeBytes = this.maxBufferSizeBytes;
    int sampleDurationMs = this.sampleDurationMs;
    int sampleDurationSkewMs = this.sampleDurationSkewMs;
    int sampleFrequencyMicro = this.sampleFrequencyMicro;
    double samplesPerEpoch = this.samplesPerEpoch;
    // 211 plus the enablement text length is only an initial capacity; the StringBuilder grows if
    // the real text is longer.
    return new StringBuilder(211 + String.valueOf(enablement).length())
        .append("CpuProfilingConfigurations{enablement=")
        .append(enablement)
        .append(", maxBufferSizeBytes=")
        .append(maxBufferSizeBytes)
        .append(", sampleDurationMs=")
        .append(sampleDurationMs)
        .append(", sampleDurationSkewMs=")
        .append(sampleDurationSkewMs)
        .append(", sampleFrequencyMicro=")
        .append(sampleFrequencyMicro)
        .append(", samplesPerEpoch=")
        .append(samplesPerEpoch)
        .append("}")
        .toString();
  }

  /**
   * Stores the values exactly as given with no checks; validation happens only in
   * ConfigurationBuilderImpl.build().
   */
  CpuProfilingConfigurationImpl(
      Enablement enablement,
      int maxBufferSizeBytes,
      int sampleDurationMs,
      int sampleDurationSkewMs,
      int sampleFrequencyMicro,
      double samplesPerEpoch) {
    this.enablement = enablement;
    this.maxBufferSizeBytes = maxBufferSizeBytes;
    this.sampleDurationMs = sampleDurationMs;
    this.sampleDurationSkewMs = sampleDurationSkewMs;
    this.sampleFrequencyMicro = sampleFrequencyMicro;
    this.samplesPerEpoch = samplesPerEpoch;
  }
}
