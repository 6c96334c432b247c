/*
 * Factory wrapper whose get returns a new NativeChannelFactory on every call, built from the
 * provider given to create. The provider is not checked here; a null provider fails in the
 * NativeChannelFactory constructor, so the error surfaces on get.
 */
package com.google.android.libraries.navigation.internal.server;

import com.google.android.libraries.navigation.internal.di.Factory;

public final class NativeChannelFactoryProvider implements Factory {
  private final com.google.android.libraries.navigation.internal.inject.Provider<HttpsUrlValidator>
          urlValidatorProvider;

  private NativeChannelFactoryProvider(
      com.google.android.libraries.navigation.internal.inject.Provider<HttpsUrlValidator>
          urlValidatorProvider) {
    this.urlValidatorProvider = urlValidatorProvider;
  }

  public static NativeChannelFactoryProvider create(
      com.google.android.libraries.navigation.internal.inject.Provider<HttpsUrlValidator>
          urlValidatorProvider) {
    return new NativeChannelFactoryProvider(urlValidatorProvider);
  }

  private static NativeChannelFactory newNativeFactory(
      com.google.android.libraries.navigation.internal.inject.Provider<HttpsUrlValidator>
          urlValidatorProvider) {
    return new NativeChannelFactory(urlValidatorProvider);
  }

  @Override
  public final Object get() {
    return newNativeFactory(urlValidatorProvider);
  }
}
