/*
 * Builds AuthenticationManager objects from six dependencies: an Identity, a TokenAuthenticator,
 * an Observable of OutcomeStatus, a PreferenceStore, a RemoteConfigHelper and a Scheduler. The
 * constructor only stores the providers. Each get() call resolves each provider once and passes
 * the values, in that order, through newInstance to the AuthenticationManager constructor.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.identity.Identity;
import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.util.PreferenceStore;

import io.reactivex.Scheduler;
import io.reactivex.Observable;

import javax.inject.Provider;

public final class SessionFactory implements Provider {
  private final Provider<Identity> identityProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  /**
   * Supplies a stream rather than a plain value; each get() call takes whatever Observable this
   * provider returns at that moment.
   */
  private final Provider<Observable<OutcomeStatus>> outcomeStatusObservableProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * The name suggests a store, but the type is a RemoteConfigHelper provider; it fills the fifth
   * constructor slot.
   */
  private final Provider<RemoteConfigHelper> remoteConfigStoreProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SessionFactory(Provider<Identity> identityProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<Observable<OutcomeStatus>> outcomeStatusObservableProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<RemoteConfigHelper> remoteConfigStoreProvider, Provider<Scheduler> schedulerProvider) {
    this.identityProvider = identityProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.outcomeStatusObservableProvider = outcomeStatusObservableProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.remoteConfigStoreProvider = remoteConfigStoreProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns a new AuthenticationManager on every call; the factory caches nothing.
   */
  @Override
  public AuthenticationManager get() {
    return newInstance(identityProvider.get(), tokenAuthenticatorProvider.get(), outcomeStatusObservableProvider.get(), preferenceStoreProvider.get(), remoteConfigStoreProvider.get(), schedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor, used by wiring code.
   */
  public static SessionFactory create(Provider<Identity> identityProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<Observable<OutcomeStatus>> outcomeStatusObservableProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<RemoteConfigHelper> remoteConfigStoreProvider, Provider<Scheduler> schedulerProvider) {
    return new SessionFactory(identityProvider, tokenAuthenticatorProvider, outcomeStatusObservableProvider, preferenceStoreProvider, remoteConfigStoreProvider, schedulerProvider);
  }

  /**
   * Builds an AuthenticationManager from values already resolved, without providers.
   */
  public static AuthenticationManager newInstance(Identity identity,
      TokenAuthenticator tokenAuthenticator, Observable<OutcomeStatus> outcomeStatusObservable,
      PreferenceStore preferenceStore, RemoteConfigHelper remoteConfigStore, Scheduler scheduler) {
    return new AuthenticationManager(identity, tokenAuthenticator, outcomeStatusObservable, preferenceStore, remoteConfigStore, scheduler);
  }
}
