/*
 * Holds one shared SamplingStrategyProvider for code that reads it statically.
 */
package com.google.android.libraries.navigation.internal.sampling;

public final class SamplingHolder {
  public static final SamplingStrategyProvider samplingProvider = new SamplingStrategyProvider();
}
