/*
 * Builds a new RouteCheckListener on every a() call. create only stores nine suppliers.
 * newInstance reads one value from each of them, in the order of the listener's constructor
 * parameters, and construct passes those values through unchanged. Each listener therefore gets
 * whatever the suppliers return at that moment, and no listener is cached or shared between calls.
 */
package com.google.android.libraries.navigation.internal.wa;

import android.app.Application;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.config.e_2;

import java.util.concurrent.Executor;

/**
 * The class implements f_2, whose a() returns Object, so callers cast the result to
 * RouteCheckListener.
 */
public final class RouteCheckListenerFactory implements f_2 {
  /**
   * Suppliers are held rather than values, and nothing is read from them until a() runs.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<Application> application;
  private final com.google.android.libraries.navigation.internal.agp.a<e_2> navigatorProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider;
  /**
   * The value this supplier returns is passed in the statsProvider position and later gives the
   * iteration count that buildReport writes into the report.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> statsProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> paramsProvider;
  /**
   * This supplier gives the checker whose a() result decides whether buildReport attaches the
   * check sub-message.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.va.c> routeCheckerProvider;
  /**
   * This supplier gives the object that receives each finished report through its a(report) call.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.wc.b> routeRequesterProvider;

  /**
   * The constructor is private, so instances come only from create; it stores each supplier in the
   * field of the same meaning.
   */
  private RouteCheckListenerFactory(
      com.google.android.libraries.navigation.internal.agp.a<Application> application,
      com.google.android.libraries.navigation.internal.agp.a<e_2> navigatorProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> statsProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> paramsProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.va.c> routeCheckerProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.wc.b> routeRequesterProvider) {
    this.application = application;
    this.navigatorProvider = navigatorProvider;
    this.clockProvider = clockProvider;
    this.executorProvider = executorProvider;
    this.eventBusProvider = eventBusProvider;
    this.statsProvider = statsProvider;
    this.paramsProvider = paramsProvider;
    this.routeCheckerProvider = routeCheckerProvider;
    this.routeRequesterProvider = routeRequesterProvider;
  }

  /**
   * create adds no logic beyond the constructor; the arguments are kept in the order given, and no
   * supplier is read here.
   */
  public static RouteCheckListenerFactory create(
      com.google.android.libraries.navigation.internal.agp.a<Application> application,
      com.google.android.libraries.navigation.internal.agp.a<e_2> navigatorProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> statsProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> paramsProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.va.c> routeCheckerProvider,
      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.wc.b> routeRequesterProvider) {
    return new RouteCheckListenerFactory(
        application,
        navigatorProvider,
        clockProvider,
        executorProvider,
        eventBusProvider,
        statsProvider,
        paramsProvider,
        routeCheckerProvider,
        routeRequesterProvider);
  }

  /**
   * Each call reads every supplier exactly once, so two calls produce two separate listeners,
   * possibly built from different values.
   */
  private final RouteCheckListener newInstance() {
    return construct(
        application.a(),
        navigatorProvider.a(),
        clockProvider.a(),
        executorProvider.a(),
        eventBusProvider.a(),
        statsProvider.a(),
        paramsProvider.a(),
        routeCheckerProvider.a(),
        routeRequesterProvider.a());
  }

  /**
   * construct is static and takes plain values, so building a listener does not depend on the
   * factory's fields.
   */
  private static RouteCheckListener construct(
      Application application,
      e_2 navigatorState,
      com.google.android.libraries.navigation.internal.tj.a clock,
      Executor executor,
      g_2 eventBus,
      com.google.android.libraries.navigation.internal.od.f_2 statsProvider,
      com.google.android.libraries.navigation.internal.qj.c paramsProvider,
      com.google.android.libraries.navigation.internal.va.c routeChecker,
      com.google.android.libraries.navigation.internal.wc.b routeRequester) {
    return new RouteCheckListener(
        application,
        navigatorState,
        clock,
        executor,
        eventBus,
        statsProvider,
        paramsProvider,
        routeChecker,
        routeRequester);
  }

  /**
   * a() is the only way the factory is used from outside; it delegates to newInstance.
   */
  @Override
  public final Object a() {
    return newInstance();
  }
}
