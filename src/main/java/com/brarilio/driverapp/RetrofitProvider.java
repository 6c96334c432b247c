/*
 * Supplies a Retrofit instance by pulling a converter factory, a call adapter factory and network
 * environment preferences from three providers. It passes them to ApiModule.createUnauthRetrofit.
 * get() reads all three providers in that fixed order on every call and caches nothing. A null
 * Retrofit from the module is rejected with the stated message.
 */
package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider {
  private final ApiModule module;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  /**
   * Supplies the NetworkEnvironmentPrefs passed as the third createUnauthRetrofit argument.
   */
  private final Provider<NetworkEnvironmentPrefs> clientProvider;

  public RetrofitProvider(
      ApiModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<NetworkEnvironmentPrefs> clientProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call reads all three providers, so each Retrofit is built from whatever converter,
    // adapter and prefs they return at that moment.
    return proxyProvideRetrofit(
        module,
        converterFactoryProvider.get(),
        callAdapterFactoryProvider.get(),
        clientProvider.get());
  }

  public static RetrofitProvider create(
      ApiModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<NetworkEnvironmentPrefs> clientProvider) {
    return new RetrofitProvider(
        module, converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
  }

  /**
   * Usable without a provider instance when the caller already holds the three inputs; the
   * argument order must match createUnauthRetrofit.
   */
  public static Retrofit proxyProvideRetrofit(
      ApiModule instance,
      Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory,
      NetworkEnvironmentPrefs networkEnvironmentPrefs) {
    return Preconditions.checkNotNull(
        instance.createUnauthRetrofit(converterFactory, callAdapterFactory, networkEnvironmentPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
