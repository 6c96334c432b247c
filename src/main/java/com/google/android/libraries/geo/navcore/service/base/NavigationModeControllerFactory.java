/*
 * Builds a NavigationModeController on each a() call by reading every injected provider once and
 * passing the values in order to the controller's package-private constructor. Factories come only
 * from create, since the constructor is private. Several provider field names differ from the
 * controller parameters they feed, so the argument order in provide and newInstance, not the
 * names, decides what each controller field receives.
 */
package com.google.android.libraries.geo.navcore.service.base;

import android.app.Application;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.qr.d;
import com.google.android.libraries.navigation.internal.vb.c;

public final class NavigationModeControllerFactory implements f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider;
  /**
   * Its value becomes the controller's intentSender, the third constructor argument.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<d> clockProvider;
  /**
   * Its value becomes the controller's guidanceController.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.u> settingsProvider;
  /**
   * Its value becomes freeNavSink. It has the same type as guidedSinkProvider, so swapping the two
   * in an argument list still compiles but puts each sink in the other's slot.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<c> cameraProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vf.l_2> guiderRepositoryProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<c> guidedSinkProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<NavigationLatencyTracker> latencyTrackerProvider;
  /**
   * Its value becomes the controller's connectivityChecker argument.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cz.o_2> notifierProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> clientConfigProvider;

  private NavigationModeControllerFactory(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider, com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider, com.google.android.libraries.navigation.internal.agp.a<d> clockProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.u> settingsProvider, com.google.android.libraries.navigation.internal.agp.a<c> cameraProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vf.l_2> guiderRepositoryProvider, com.google.android.libraries.navigation.internal.agp.a<c> guidedSinkProvider, com.google.android.libraries.navigation.internal.agp.a<NavigationLatencyTracker> latencyTrackerProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cz.o_2> notifierProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> clientConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
    this.cameraProvider = cameraProvider;
    this.guiderRepositoryProvider = guiderRepositoryProvider;
    this.guidedSinkProvider = guidedSinkProvider;
    this.latencyTrackerProvider = latencyTrackerProvider;
    this.notifierProvider = notifierProvider;
    this.clientConfigProvider = clientConfigProvider;
  }

  /**
   * Arguments follow the controller constructor order one for one; the parameter names here, such
   * as intentSender and freeNavSink, are the ones that match the controller's fields.
   */
  private static NavigationModeController newInstance(Application application, g_2 eventBus, d intentSender, com.google.android.libraries.navigation.internal.vi.u guidanceController, c freeNavSink, com.google.android.libraries.navigation.internal.vf.l_2 guiderRepository, c guidedNavSink, NavigationLatencyTracker latencyTracker, com.google.android.libraries.navigation.internal.cz.o_2 notifier, com.google.android.libraries.navigation.internal.qj.c clientConfig) {
    return new NavigationModeController(application, eventBus, intentSender, guidanceController, freeNavSink, guiderRepository, guidedNavSink, latencyTracker, notifier, clientConfig);
  }

  /**
   * The only way to obtain a factory. Providers are stored as given and are not read until a() is
   * called.
   */
  public static NavigationModeControllerFactory create(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider, com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider, com.google.android.libraries.navigation.internal.agp.a<d> clockProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.u> settingsProvider, com.google.android.libraries.navigation.internal.agp.a<c> cameraProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vf.l_2> guiderRepositoryProvider, com.google.android.libraries.navigation.internal.agp.a<c> guidedSinkProvider, com.google.android.libraries.navigation.internal.agp.a<NavigationLatencyTracker> latencyTrackerProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cz.o_2> notifierProvider, com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> clientConfigProvider) {
    return new NavigationModeControllerFactory(applicationProvider, eventBusProvider, clockProvider, settingsProvider, cameraProvider, guiderRepositoryProvider, guidedSinkProvider, latencyTrackerProvider, notifierProvider, clientConfigProvider);
  }

  private final NavigationModeController provide() {
    // Each provider's a() is called once per controller, in constructor order. Nothing is cached
    // here, so two a() calls read every provider twice and return two distinct controllers.
    return newInstance(applicationProvider.a(), eventBusProvider.a(), clockProvider.a(), settingsProvider.a(), cameraProvider.a(), guiderRepositoryProvider.a(), guidedSinkProvider.a(), latencyTrackerProvider.a(), notifierProvider.a(), clientConfigProvider.a());
  }

  @Override
  public final Object a() {
    return provide();
  }
}
