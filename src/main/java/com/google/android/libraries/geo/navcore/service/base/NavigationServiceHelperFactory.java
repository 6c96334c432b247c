/*
 * Builds a new NavigationServiceController on each a() call from four injected providers, each
 * read once per call and passed in order. Factories come only from create, because the constructor
 * is private.
 */
package com.google.android.libraries.geo.navcore.service.base;

import android.app.Application;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.cache.d;

public final class NavigationServiceHelperFactory implements f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;
  /**
   * Its value becomes the controller's objectResolver, the second constructor argument.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<d> clockProvider;
  /**
   * Its value becomes the controller's eventBus argument.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<g_2> routeProvider;
  /**
   * Its value becomes the controller's executorRegistry argument.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<am> sessionProvider;

  private NavigationServiceHelperFactory(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider, com.google.android.libraries.navigation.internal.agp.a<d> clockProvider, com.google.android.libraries.navigation.internal.agp.a<g_2> routeProvider, com.google.android.libraries.navigation.internal.agp.a<am> sessionProvider) {
    this.applicationProvider = applicationProvider;
    this.clockProvider = clockProvider;
    this.routeProvider = routeProvider;
    this.sessionProvider = sessionProvider;
  }

  private static NavigationServiceController newInstance(Application application, d objectResolver, g_2 eventBus, am executorRegistry) {
    return new NavigationServiceController(application, objectResolver, eventBus, executorRegistry);
  }

  public static NavigationServiceHelperFactory create(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider, com.google.android.libraries.navigation.internal.agp.a<d> clockProvider, com.google.android.libraries.navigation.internal.agp.a<g_2> routeProvider, com.google.android.libraries.navigation.internal.agp.a<am> sessionProvider) {
    return new NavigationServiceHelperFactory(applicationProvider, clockProvider, routeProvider, sessionProvider);
  }

  private final NavigationServiceController provide() {
    // The argument order must match the NavigationServiceController constructor. The provider
    // names do not follow the parameter names, so the positions decide what the controller
    // receives.
    return newInstance(applicationProvider.a(), clockProvider.a(), routeProvider.a(), sessionProvider.a());
  }

  @Override
  public final Object a() {
    // Returns a fresh controller every time, since provide creates one with new and nothing is
    // cached.
    return provide();
  }
}
