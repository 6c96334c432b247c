/*
 * Factory wrapper that returns a new GrpcChannelFactory on every get call, built from the two
 * providers given to create. It stores the providers without checking them; the null checks happen
 * in the GrpcChannelFactory constructor, so a null provider shows up as a NullPointerException
 * from get, not from create.
 */
package com.google.android.libraries.navigation.internal.server;

import com.google.android.libraries.navigation.internal.di.Factory;

public final class GrpcChannelFactoryProvider implements Factory {
  private final com.google.android.libraries.navigation.internal.inject.Provider<org.chromium.net.c>
          httpClientProvider;
  private final com.google.android.libraries.navigation.internal.inject.Provider<HttpsUrlValidator>
          urlValidatorProvider;

  private GrpcChannelFactoryProvider(
      com.google.android.libraries.navigation.internal.inject.Provider<org.chromium.net.c>
          httpClientProvider,
      com.google.android.libraries.navigation.internal.inject.Provider<HttpsUrlValidator>
          urlValidatorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.urlValidatorProvider = urlValidatorProvider;
  }

  /**
   * The constructor is private, so instances come only from this method.
   */
  public static GrpcChannelFactoryProvider create(
      com.google.android.libraries.navigation.internal.inject.Provider<org.chromium.net.c> httpClientProvider,
      com.google.android.libraries.navigation.internal.inject.Provider<HttpsUrlValidator>
          urlValidatorProvider) {
    return new GrpcChannelFactoryProvider(httpClientProvider, urlValidatorProvider);
  }

  private final GrpcChannelFactory createChannelFactory() {
    return newChannelFactory(httpClientProvider, urlValidatorProvider);
  }

  private static GrpcChannelFactory newChannelFactory(
      com.google.android.libraries.navigation.internal.inject.Provider<org.chromium.net.c> httpClientProvider,
      com.google.android.libraries.navigation.internal.inject.Provider<HttpsUrlValidator>
          urlValidatorProvider) {
    return new GrpcChannelFactory(httpClientProvider, urlValidatorProvider);
  }

  /**
   * The Factory interface types the result as Object; its runtime type is GrpcChannelFactory, and
   * nothing is cached, so two calls give two distinct factories sharing the same providers.
   */
  @Override
  public final Object get() {
    return createChannelFactory();
  }
}
