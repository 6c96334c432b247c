/*
 * Injection factory that builds a new AppIdentity on each get() call, taking the Context from the
 * provider at that moment rather than when the factory is created.
 */
package com.google.android.libraries.navigation.internal.usage;

import android.content.Context;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;

/** Factory for {@link AppIdentity}. */
public final class AppIdentityFactory implements Factory {
  private final Provider<Context> contextProvider;

  private AppIdentityFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppIdentityFactory create(Provider<Context> contextProvider) {
    return new AppIdentityFactory(contextProvider);
  }

  @Override
  public final Object get() {
    return new AppIdentity(contextProvider.get());
  }
}
