/*
 * Supplies a TokenAuthenticator by taking an Identity from its provider and passing it to
 * ApiModule.createAuthInterceptor. A null result from the module is rejected with the stated
 * message.
 */
package com.brarilio.driverapp;

import com.brarilio.android.identity.Identity;
import com.brarilio.driverapp.auth.TokenAuthenticator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionRepositoryProvider implements Provider {
  private final ApiModule module;

  private final Provider<Identity> identityProvider;

  public SessionRepositoryProvider(ApiModule module, Provider<Identity> identityProvider) {
    this.module = module;
    this.identityProvider = identityProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // The Identity is fetched from identityProvider on every call, so whether authenticators share
    // one Identity depends on that provider.
    return proxyProvideSessionRepository(module, identityProvider.get());
  }

  public static SessionRepositoryProvider create(ApiModule module, Provider<Identity> identityProvider) {
    return new SessionRepositoryProvider(module, identityProvider);
  }

  public static TokenAuthenticator proxyProvideSessionRepository(
      ApiModule instance, Identity identity) {
    return Preconditions.checkNotNull(
        instance.createAuthInterceptor(identity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
