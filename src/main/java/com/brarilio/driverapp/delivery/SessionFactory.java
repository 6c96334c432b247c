package com.brarilio.driverapp.delivery;

import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.identity.Identity;
import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.util.PreferenceStore;

import j.c.d0;
import j.c.v;

import k.a.a;

/**
 * Builds an AuthenticationManager. Each get() creates a new instance, taking the current value of
 * each of the six providers, including the OutcomeStatus stream.
 */
public final class SessionFactory implements a {
  private final a<Identity> identityProvider;

  private final a<TokenAuthenticator> tokenAuthenticatorProvider;

  private final a<v<OutcomeStatus>> outcomeStatusObservableProvider;

  private final a<PreferenceStore> preferenceStoreProvider;

  private final a<RemoteConfigStore> remoteConfigStoreProvider;

  private final a<d0> schedulerProvider;

  public SessionFactory(a<Identity> identityProvider,
      a<TokenAuthenticator> tokenAuthenticatorProvider,
      a<v<OutcomeStatus>> outcomeStatusObservableProvider,
      a<PreferenceStore> preferenceStoreProvider,
      a<RemoteConfigStore> remoteConfigStoreProvider, a<d0> schedulerProvider) {
    this.identityProvider = identityProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.outcomeStatusObservableProvider = outcomeStatusObservableProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.remoteConfigStoreProvider = remoteConfigStoreProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AuthenticationManager get() {
    return newInstance(identityProvider.get(), tokenAuthenticatorProvider.get(), outcomeStatusObservableProvider.get(), preferenceStoreProvider.get(), remoteConfigStoreProvider.get(), schedulerProvider.get());
  }

  public static SessionFactory create(a<Identity> identityProvider,
      a<TokenAuthenticator> tokenAuthenticatorProvider,
      a<v<OutcomeStatus>> outcomeStatusObservableProvider,
      a<PreferenceStore> preferenceStoreProvider,
      a<RemoteConfigStore> remoteConfigStoreProvider, a<d0> schedulerProvider) {
    return new SessionFactory(identityProvider, tokenAuthenticatorProvider, outcomeStatusObservableProvider, preferenceStoreProvider, remoteConfigStoreProvider, schedulerProvider);
  }

  /**
   * Builds directly from ready dependencies, passed in the same order that get() resolves them.
   */
  public static AuthenticationManager newInstance(Identity identity,
      TokenAuthenticator tokenAuthenticator, v<OutcomeStatus> outcomeStatusObservable,
      PreferenceStore preferenceStore, RemoteConfigStore remoteConfigStore, d0 scheduler) {
    return new AuthenticationManager(identity, tokenAuthenticator, outcomeStatusObservable, preferenceStore, remoteConfigStore, scheduler);
  }
}
