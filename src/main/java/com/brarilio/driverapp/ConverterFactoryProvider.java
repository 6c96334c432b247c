/*
 * Adapts ApiModule.createGsonConverter into a javax.inject Provider. get() pulls a Gson from its
 * own provider and asks the module for a Retrofit converter factory, rejecting a null result. The
 * static create and proxy methods let callers build the provider or call the module without
 * holding an instance.
 */
package com.brarilio.driverapp;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class ConverterFactoryProvider implements Provider {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  public ConverterFactoryProvider(ApiModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // A Gson is requested from gsonProvider on every get(), so whether converters share one
    // depends on that provider.
    return proxyProvideConverterFactory(module, gsonProvider.get());
  }

  public static ConverterFactoryProvider create(ApiModule module, Provider<Gson> gsonProvider) {
    return new ConverterFactoryProvider(module, gsonProvider);
  }

  public static Converter.Factory proxyProvideConverterFactory(ApiModule instance, Gson mGson) {
    return Preconditions.checkNotNull(
        instance.createGsonConverter(mGson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
