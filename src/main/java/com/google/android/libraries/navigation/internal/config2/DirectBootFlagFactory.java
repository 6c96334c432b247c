/*
 * Stateless factory whose single shared INSTANCE builds an UpcomingDashState store;
 * PhenotypeFlagSource hands it to FlagStore.FACTORY when it reads flags as strings.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.config.ConfigContext;

final class DirectBootFlagFactory implements ConfigFactory {

  public static final ConfigFactory INSTANCE = new DirectBootFlagFactory();

  private DirectBootFlagFactory() {}

  @Override
  public final FlagStore create(
      ConfigContext configContext,
      String packageName,
      String account,
      boolean accountScoped,
      boolean directBoot) {
    // All five arguments are passed through unchanged.
    return new UpcomingDashState(configContext, packageName, account, accountScoped, directBoot);
  }
}
