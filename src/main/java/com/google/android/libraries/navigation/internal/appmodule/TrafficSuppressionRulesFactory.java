/*
 * Builds a new TrafficSuppressionRules on every a() call from the config its provider returns at
 * that moment. If the provider returns a different config, later calls see it, while rules built
 * earlier keep the mode they read in their constructor.
 */
package com.google.android.libraries.navigation.internal.appmodule;

import com.google.android.libraries.navigation.internal.config.e_2;

/**
 * Factory class that creates {@link TrafficSuppressionRules} instances.
 */
public final class TrafficSuppressionRulesFactory
    implements com.google.android.libraries.navigation.internal.afs.f_2 {

  private final com.google.android.libraries.navigation.internal.agp.a<e_2> configProvider;

  private TrafficSuppressionRulesFactory(
      com.google.android.libraries.navigation.internal.agp.a<e_2> configProvider) {
    this.configProvider = configProvider;
  }

  public static TrafficSuppressionRulesFactory create(
      com.google.android.libraries.navigation.internal.agp.a<e_2> configProvider) {
    return new TrafficSuppressionRulesFactory(configProvider);
  }

  /**
   * A null from configProvider makes the TrafficSuppressionRules constructor throw
   * NullPointerException when it calls configSettings.U().
   */
  private TrafficSuppressionRules createInstance() {
    return provideV2clientProtocol(
        configProvider.a());
  }

  private static TrafficSuppressionRules provideV2clientProtocol(
      e_2 configSettings) {
    return new TrafficSuppressionRules(configSettings);
  }

  @Override
  public final Object a() {
    return createInstance();
  }
}
