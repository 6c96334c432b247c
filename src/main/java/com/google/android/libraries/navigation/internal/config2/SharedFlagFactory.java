/*
 * Stateless factory whose shared INSTANCE builds a SharedFlagStore; PhenotypeFlagSource passes it
 * to FlagStore.FACTORY when it reads flags as objects.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.config.ConfigContext;

final class SharedFlagFactory implements ConfigFactory {
  public static final ConfigFactory INSTANCE = new SharedFlagFactory();

  private SharedFlagFactory() {}

  @Override
  public final FlagStore create(
      ConfigContext configContext,
      String packageName,
      String account,
      boolean accountScoped,
      boolean directBoot) {
    // Passes all five arguments through unchanged.
    return new SharedFlagStore(configContext, packageName, account, accountScoped, directBoot);
  }
}
