/*
 * Supplies a new java.util.Random on every get(), seeded through RandomUtil.createRandom with the
 * clock's current time in milliseconds and checked by FactoryChecks.checkProvided. Two calls in
 * the same millisecond get the same seed and therefore identical number sequences.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.factory.FactoryChecks;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.clock.Clock;
import java.util.Random;

/** Supplies a {@link Random} seeded from a {@link Clock}. */
public final class RandomFactory implements Supplier {
  private final Provider<Clock> configProvider;

  private RandomFactory(Provider<Clock> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    return provideRandom(configProvider.get());
  }

  public static RandomFactory create(Provider<Clock> configProvider) {
    return new RandomFactory(configProvider);
  }

  private static Random provideRandom(Clock clock) {
    return FactoryChecks.checkProvided(RandomUtil.createRandom(clock));
  }
}
