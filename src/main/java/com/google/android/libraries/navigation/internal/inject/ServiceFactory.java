/*
 * Builds an ObjectResolver for injection from six providers. get resolves the Application,
 * StorageBackend, ExecutorRegistry, Clock and Options providers, then hands those values, plus the
 * Router provider itself, to ServiceProviders.createService. That method forwards them to
 * ObjectResolver.create, and the result goes through Bindings.checkNotNull before it is returned.
 * Nothing is kept between calls, so each get repeats the whole sequence.
 */
package com.google.android.libraries.navigation.internal.inject;

import android.app.Application;

import com.google.android.libraries.navigation.internal.di.Bindings;
import com.google.android.libraries.navigation.internal.di.Supplier;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.cache.ObjectResolver;
import com.google.android.libraries.navigation.internal.cache.StorageBackend;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.config.Options;
import com.google.android.libraries.navigation.internal.routing2.Router;
import com.google.android.libraries.navigation.internal.clock.Clock;

/**
 * Supplies {@link ObjectResolver} instances.
 */
public final class ServiceFactory implements Supplier {
  private final Provider<Application> application;
  private final Provider<StorageBackend> host;
  private final Provider<ExecutorRegistry> settings;
  private final Provider<Router> dispatcher;
  private final Provider<Clock> clock;
  private final Provider<Options> prefs;

  /**
   * The constructor is private, so instances come only from create, which takes the providers in
   * the same order as the fields.
   */
  private ServiceFactory(Provider<Application> application, Provider<StorageBackend> host, Provider<ExecutorRegistry> settings, Provider<Router> dispatcher, Provider<Clock> clock, Provider<Options> prefs) {
    this.application = application;
    this.host = host;
    this.settings = settings;
    this.dispatcher = dispatcher;
    this.clock = clock;
    this.prefs = prefs;
  }

  public static ServiceFactory create(Provider<Application> application, Provider<StorageBackend> host, Provider<ExecutorRegistry> settings, Provider<Router> dispatcher, Provider<Clock> clock, Provider<Options> prefs) {
    return new ServiceFactory(application, host, settings, dispatcher, clock, prefs);
  }

  private final ObjectResolver newService() {
    // dispatcher stays a Provider, so no Router is fetched here, and any later fetch is left to
    // ObjectResolver. The other five providers are resolved in argument order before the call.
    return provide(application.get(), host.get(), settings.get(), dispatcher, clock.get(), prefs.get());
  }

  private static ObjectResolver provide(Application application, StorageBackend host, ExecutorRegistry settings, Provider<Router> dispatcher, Clock clock, Options prefs) {
    return Bindings.checkNotNull(ServiceProviders.createService(application, host, settings, dispatcher, clock, prefs));
  }

  @Override
  public final Object get() {
    return newService();
  }
}
