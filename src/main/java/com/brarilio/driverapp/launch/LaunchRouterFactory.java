/*
 * Builds PrerequisiteChecker objects on demand. The constructor, or create, stores three
 * providers, and each get() pulls one value from each provider and passes them, in the same order,
 * to createInstance, which calls the PrerequisiteChecker constructor.
 */
package com.brarilio.driverapp.launch;

import com.brarilio.driverapp.analytics.ContextHelper;
import com.brarilio.driverapp.analytics.SystemServiceProvider;
import com.brarilio.driverapp.util.PlayServicesError;

import javax.inject.Provider;

public final class LaunchRouterFactory implements Provider<PrerequisiteChecker> {
  private final Provider<PlayServicesError> schedulerProvider;

  private final Provider<SystemServiceProvider> sessionProvider;

  private final Provider<ContextHelper> configProvider;

  public LaunchRouterFactory(Provider<PlayServicesError> schedulerProvider,
      Provider<SystemServiceProvider> sessionProvider, Provider<ContextHelper> configProvider) {
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  /**
   * Does exactly what the constructor does, with no caching or checks. A null provider is only
   * noticed as a NullPointerException on the first get().
   */
  public static LaunchRouterFactory create(Provider<PlayServicesError> schedulerProvider,
      Provider<SystemServiceProvider> sessionProvider, Provider<ContextHelper> configProvider) {
    return new LaunchRouterFactory(schedulerProvider, sessionProvider, configProvider);
  }

  public static PrerequisiteChecker createInstance(PlayServicesError scheduler,
      SystemServiceProvider session, ContextHelper config) {
    return new PrerequisiteChecker(scheduler, session, config);
  }

  @Override
  public PrerequisiteChecker get() {
    // Arguments are evaluated left to right, so if one provider throws, the later providers are
    // never asked and no checker is built.
    return createInstance(schedulerProvider.get(), sessionProvider.get(), configProvider.get());
  }
}
