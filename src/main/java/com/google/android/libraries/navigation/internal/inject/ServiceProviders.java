/*
 * Holds the static factory method that ServiceFactory calls to build an ObjectResolver. The method
 * passes all six arguments unchanged, and in the same order, to ObjectResolver.create.
 */
package com.google.android.libraries.navigation.internal.inject;

import android.app.Application;

import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.cache.ObjectResolver;
import com.google.android.libraries.navigation.internal.cache.StorageBackend;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.config.Options;
import com.google.android.libraries.navigation.internal.routing2.Router;
import com.google.android.libraries.navigation.internal.clock.Clock;

/**
 * This class handles the provision of implementations of {@link ObjectResolver}.
 */
public class ServiceProviders {

 /**
   * Creates an instance of ObjectResolver
   */
  static ObjectResolver createService(Application application, StorageBackend host, ExecutorRegistry settings, Provider<Router> dispatcher, Clock clock, Options prefs) {
    // The Router arrives still wrapped in its Provider, while the other five arguments come in
    // already resolved.
    return ObjectResolver.create(application, host, settings, dispatcher, clock, prefs);
  }

}
